package com.callador.mm.init.util;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 序號產生器
 *
 */
public class GenUtil {
  /**
   * Computed once at class load. The first 32 characters of the UUID contain its four hyphens,
   * which become '0', leaving 32 characters.
   */
  public static String uuid = UUID.randomUUID().toString().substring(0, 32).replaceAll("-", "0");

  private static final AtomicLong LAST_TIME_MS = new AtomicLong();

  /**
   * 獲得唯一的時間序列
   * 
   * @return serno
   */
  public static long genSerno() {
    // Returns strictly increasing values across threads in this JVM. Calls within the same
    // millisecond get last+1, so values can run ahead of the clock. The CAS loop retries when
    // another thread wins.
    long now = System.currentTimeMillis();
    long lastTime = 0;
    while (true) {
      lastTime = LAST_TIME_MS.get();
      if (lastTime >= now) {
        // do +1 直到CAS成功
        now = lastTime + 1;
      }
      if (LAST_TIME_MS.compareAndSet(lastTime, now)) {
        return now;
      }
    }
  }

  /**
   * 取得 32 位元UUID
   * 
   * @return String lenght 32
   */
  public static String genUuid() {
    // 36-character UUID with hyphens removed, giving 32 hex characters.
    String uuid = UUID.randomUUID().toString();
    return uuid.replaceAll("-", "");
  }

  /**
   * 取得 UUID#endIndex length UUID
   * 
   * @param endIndex 要取得長度 例如 16位元 uuid(16)
   * @return String lenght endIndex
   */
  public static String genUuid(int endIndex) {
    String uuid = UUID.randomUUID().toString();
    return uuid.substring(0, endIndex).replaceAll("-", "0");
  }
}
