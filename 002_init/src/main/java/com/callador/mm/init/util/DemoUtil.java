/*
 * Holds the two-value Msg enum, TRUE and FALSE, and nothing else.
 */
package com.callador.mm.init.util;

/**
 * demo util
 *
 */
public class DemoUtil {

  public enum Msg {
    TRUE, FALSE
  };
}
