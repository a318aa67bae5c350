package com.callador.mm.init.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;

/**
 * 日期處理
 */
public class DateUtil {
  public final static String DATE_FORMAT = "yyyy/MM/dd";
  public final static String YYYYMMDDHHMMSS = "yyyyMMddHHmmss";
  public final static String yyyyMMddHHmmssSSS = "yyyyMMddHHmmssSSS";
  public final static String YYYYMMDD = "yyyyMMdd";
  public final static String YYYYMMDDHHMM = "yyyy-MM-dd HH:mm";

  /**
   * SimpleDateFormat is not thread-safe, so each thread keeps its own instance for each time zone.
   */
  private final static ThreadLocal<SimpleDateFormat> sdfUtc = new ThreadLocal<SimpleDateFormat>();
  private final static ThreadLocal<SimpleDateFormat> SDFLOCAL = new ThreadLocal<SimpleDateFormat>();

  /**
   * 取得 call now 的 SimpleDateFormat，在 end of thread clean().
   * @return SimpleDateFormat
   */
  private final static SimpleDateFormat getSDFLocal() {
    // Created once per thread with the Asia/Taipei zone. Every caller reapplies its pattern
    // because the instance is shared by all methods on that thread.
    if (SDFLOCAL.get() == null) {
      SimpleDateFormat format = new SimpleDateFormat();
      format.setTimeZone(TimeZone.getTimeZone("Asia/Taipei"));
      SDFLOCAL.set(format);
    }
    return SDFLOCAL.get();
  }

  /**
   * 清除 SDFLOCAL ThreadLocal data.
   */
  public static void clean() {
    // Removes only the local-zone formatter; the UTC one stays on the thread.
    SDFLOCAL.remove();
  }

  /**
   * 取得今天日期字串.
   *
   * @param format 日期格式
   * @return String date
   */
  public static String getToday(String format) {
    SimpleDateFormat sdf = getSDFLocal();
    sdf.applyPattern(format);
    return sdf.format(new Date());
  }

  /**
   * 以 GMT+8 時區格式化 date.
   *
   * @param date
   * @param format 格式
   * @return String
   */
  public static String formatDate(Date date, String format) throws ParseException {
    SimpleDateFormat sdf = getSDFLocal();
    sdf.applyPattern(format);
    return sdf.format(date);
  }

  /**
   * 依指定格式將字串轉換為 date.
   *
   * @param dateStr
   * @param format The format of the date, like "yyyy/MM/dd", "yyyyMM01",
   *        "yyyy/MM/dd hh:mm:ss.SSS"
   * @return date 轉換 from string，空字串回傳 null
   * @throws ParseException if parse error
   */
  public static Date stringToDate(final String dateStr, final String format) throws ParseException {
    // Null, empty or all-blank input returns null. Parsing is lenient by default, so month 13
    // rolls into January of the next year.
    final String date = StringUtils.trim(dateStr);
    if (StringUtils.isEmpty(date)) {
      return null;
    }
    SimpleDateFormat sdf = getSDFLocal();
    sdf.applyPattern(format);
    return sdf.parse(date);
  }

  /**
   * 將 UTC 時間字串轉換為 GMT+8 時間字串.
   * 
   * @param utcDate UTC 日期字串
   * @param format 日期格式
   * @return 转换 GMT+8 字符串
   * @throws ParseException if parse error
   */
  public static String getUTCStringConvertLoaclDateFormat(final String utcDate, final String format)
                                                          throws ParseException {
    SimpleDateFormat utcFormat = getSDFUtc();
    utcFormat.applyPattern(format);
    SimpleDateFormat sdfLocal = getSDFLocal();
    sdfLocal.applyPattern(format);
    // Parsed as UTC, then formatted in Asia/Taipei, which adds 8 hours. For example 16:00 UTC
    // becomes 00:00 of the following day.
    Date localDate = utcFormat.parse(utcDate);
    return sdfLocal.format(localDate);
  }

  /**
   * Get the SimpleDateFormat by UTC timezone.
   * 
   * @return sdfUtc
   */
  private final static SimpleDateFormat getSDFUtc() {
    if (sdfUtc.get() == null) {
      SimpleDateFormat format = new SimpleDateFormat();
      format.setTimeZone(TimeZone.getTimeZone("UTC"));
      sdfUtc.set(format);
    }
    return sdfUtc.get();
  }
}
