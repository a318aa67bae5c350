/*
 * Fixed implementation: getVal returns a constant string, and getError builds a new map on each
 * call, keyed by "0000" and holding code, msg and des.
 */
package com.callador.mm.init.comp;

import java.util.HashMap;
import java.util.Map;

/**
 * InitCompImpl
 * 
 */
public class InitCompImpl implements InitComp {

  @Override
  public Map<String, Object> getError() {
    Map<String, Object> map = new HashMap<>();
    Map<String, Object> sub = new HashMap<>();
    sub.put("code", "0000");
    sub.put("msg", "成功");
    sub.put("des", "執行成功");
    map.put("0000", sub);
    return map;
  }

  @Override
  public String getVal() {
    return "this is thComp val";
  }

}
