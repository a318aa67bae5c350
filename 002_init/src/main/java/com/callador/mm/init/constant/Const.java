package com.callador.mm.init.constant;

/**
 * 系統常數
 */
public class Const {
  
  /**
   * boolean OK
   */
  public static final String RESULTOK = "OK";
  /**
   * boolean ERR
   */
  public static final String RESULTERR = "ERR";
  
  /**
   * 通訊回應網路訊息
   */
  public static final String RESULTMSG = "msg";
  
  /**
   * exception
   */
  public static final String EXCEPTION = "exception";
  
  /**
   * System user no
   */
  public static final String SYS_USER_NO = "9999999999";
 
}
