package com.callador.mm.init.util;

import com.google.common.base.Splitter;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * FOR Sting處理的簡單方法
 *
 */
public class StringUtil {


  /**
   * 以array型態分割String取得相交的值才回傳成立<br>
   * ex:intersectonByArray("A,B,C","F,C") = true;<br>
   * ex:intersectonByArray("A,B,C","D,E") = false;
   * 
   * @param arrString1
   * @param arrString2
   * @return booleand
   */
  public static boolean intersectonByArray(String arrString1, String arrString2) {
    // A blank input on either side gives false. Items are not trimmed, so "A, B" and "B" do not
    // intersect (" B" ≠ "B").
    if (StringUtils.isBlank(arrString1) || StringUtils.isBlank(arrString2)) {
      return false;
    }
    String[] arr1 = arrString1.split(",");
    String[] arr2 = arrString2.split(",");
    for (String val1 : arr1) {
      for (String val2 : arr2) {
        if (StringUtils.equals(val1, val2)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * 轉換為 Map<br>
   * ex: splitterToMap("aa=Aa,bb=Bb,cc=Cc") = New Map {aa=Aa , bb=Bb , cc=Cc}
   * 
   * @param attrStr
   * @return map
   */
  public static Map<String, String> splitterToMap(String attrStr) {
    // Guava throws IllegalArgumentException for an entry without "=" or a repeated key. The
    // returned map is unmodifiable.
    return Splitter.on(",").withKeyValueSeparator("=").split(attrStr);
  }
}
