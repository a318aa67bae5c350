/*
 * Enumerates response statuses as code and message pairs, grouped into HTTP, JWT, auth and general
 * errors. Several constants share a code, for example JWT999 and M9999, so a lookup by code cannot
 * tell them apart.
 */
package com.callador.mm.init.constant;

import org.apache.commons.lang3.StringUtils;
import org.springframework.http.HttpStatus;

/**
 * InitStatus 系統回應狀態
 * 
 */
public enum InitStatus {

  /**
   * SYSTEM Start with Proj name
   */
  ERROR_500("ERR500", HttpStatus.INTERNAL_SERVER_ERROR.getReasonPhrase()),
  /**
   * The message comes from HttpStatus, so here it is the reason phrase "Not Found".
   */
  ERROR_404("ERR404", HttpStatus.NOT_FOUND.getReasonPhrase()),
  
  //JWT 相關
  /**
   * JWT error code
   */
  JWT_NOTFOUND("JWT999", "Authorization Not Found"),
  JWT_FAIL("JWT999", "Authorization vaild fail"),
  JWT_TIMEOUT("JWT999", "Authorization JWT vaild time out. Please login again."),
  JWT_DECRYPT_ERROR("JWT999", "JWT decrypt fail"),
  //AUTH 相關
  /**
   * Auth error code
   */
  AUTH_LOGINFAIL("AUTH999", "id or password valid fail"),
  AUTH_WRONG_ID("AUTH999", "id valid fail"),
  AUTH_WRONG_PWS("AUTH999", "password valid fail"),
  //. 錯誤訊息
  ECRYPT_FAIL("M9999", "ecrypt fail"),
  DECRYPT_FAIL("M9999", "decrypt fail"),
  DESERIALIZE_FAIL("M9999", "deserialize fail"),
  PAGE_NOT_FOUND("M9999", "page not found"),
  ERROR_AJAX("M9999", "AJAX Error"),
  REG_ADMIN_FAIL("M9999", "failed to register administrator account. member information table must be empty"),
  //1. 系統動作
  FAIL  ("M9999", "Fail" ),
  /**
   * Success 
   */
  SUCCESS("M0000", "Success"),

  /**
   * System Error 
   */
  ERROR("M9999", "System Error");



  String code;
  String msg;

  private InitStatus(String code, String msg) {
    this.code = code;
    this.msg = msg;
  }

  /**
   * Scans in declaration order and returns the first match. For example, "M9999" yields
   * ECRYPT_FAIL rather than ERROR, and "JWT999" yields JWT_NOTFOUND. An unknown or null code
   * returns null.
   */
  public static InitStatus findByCode(String c) {
    for (InitStatus v : InitStatus.values()) {
      if (StringUtils.equals(v.getCode(), c)) {
        return v;
      }
    }
    return null;
  }

  /**
   * The code must match a constant; otherwise findByCode returns null and this call throws
   * NullPointerException.
   */
  public static String getMsg(String c) {
    return findByCode(c).getMsg();
  }

  public String getCode() {
    return this.code;
  }

  public String getMsg() {
    return this.msg;
  }

}
