/*
 * Lists the seven weekdays, each with a code, an English name and three Chinese forms. It holds
 * fixed data with getters only, so callers that need a lookup by code must search values()
 * themselves.
 */
package com.callador.mm.init.constant;

/**
 * WeekStatus 系統星期狀態
 * 
 */
public enum WeekStatus {
  /**
   * MONDAY
   */
  MONDAY("1", "Monday", "星期一", "一", "週一"),
  /**
   * TUESDAY
   */
  TUESDAY("2", "Tuesday", "星期二", "二", "週二"),
  /**
   * WEDNESDAY
   */
  WEDNESDAY("3", "Wednesday", "星期三", "三", "週三"),
  /**
   * THURSDAY
   */
  THURSDAY("4", "Thursday", "星期四", "四", "週四"),
  /**
   * FRIDAY
   */
  FRIDAY("5", "Friday", "星期五", "五", "週五"),
  /**
   * SATURDAY
   */
  SATURDAY("6", "Saturday", "星期六", "六", "週六"),
  /**
   * SUNDAY
   */
  SUNDAY("7", "Sunday", "星期日", "日", "週日");

  /**
   * The code runs from "1" for Monday to "7" for Sunday as a string, which is the same numbering
   * as java.time.DayOfWeek.getValue().
   */
  private String code;
  private String enName;
  private String chFullName;
  private String chShortName;
  private String chName;


  private WeekStatus(String code, String enName, String chFullName, String chShortName, String chName) {
    this.code = code;
    this.enName = enName;
    this.chFullName = chFullName;
    this.chShortName = chShortName;
    this.chName = chName;
  }

  public String getCode() {
    return this.code;
  }

  public String getEnName() {
    return this.enName;
  }

  public String getChFullName() {
    return this.chFullName;
  }

  public String getChShortName() {
    return this.chShortName;
  }

  public String getChName() {
    return this.chName;
  }



}
