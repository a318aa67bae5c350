/*
 * Contract for a component that supplies a text value and an error-code map.
 */
package com.callador.mm.init.comp;

import java.util.Map;

/**
 * InitComp
 * 
 */
public interface InitComp {
  public String getVal();

  public Map<String, Object> getError();
}
