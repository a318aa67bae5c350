/*
 * Maps the enable and disable flags "E" and "D" to constants that carry a display message.
 * getValue resolves a code by linear search.
 */
package com.callador.mm.init.constant;

import java.util.Arrays;

import org.apache.commons.lang3.StringUtils;

/**
 * StatusConst 狀態
 */
public enum StatusConst {
  //啟用停用
  Enable("E","啟用"),
  Disable("D","停用");


  String code;
  String msg;

  /**
   * Matching is exact, so any other code, including null or a lowercase "e", returns null.
   */
  public static StatusConst getValue(String code) {
    
    return Arrays.stream(StatusConst.values())
        .filter(value -> StringUtils.equals(value.getCode(), code))
        .findFirst().orElse(null);

  }

  private StatusConst(String code, String msg) {
    this.code = code;
    this.msg = msg;
  }

  public String getMsg(String code) {
    return getValue(code).getMsg();
 }

  public String getCode() {
    return this.code;
  }

  public String getMsg() {
    return this.msg;
  }

}
