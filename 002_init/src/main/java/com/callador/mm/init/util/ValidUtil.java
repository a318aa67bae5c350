/*
 * Tests strings against regular expressions. It includes patterns for letters, digits and CJK
 * ideographs, and for IDs.
 */
package com.callador.mm.init.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class ValidUtil {

  public static final String PATTEN_MATH_EN_CH = "^[a-zA-Z0-9\\u4e00-\\u9fa5]+$";

  /**
   * A letter followed by 7 to 29 word characters, so IDs are 8 to 30 long.
   */
  public static final String PATTEN_ID = "\\A[a-zA-Z](\\w){7,29}\\z";

  public static Boolean matcher(String value, String pattern) {
    return matcher(value, pattern, true);
  }

  public static Boolean matcher(String value, String pattern, Boolean validBlank) {
    if (validBlank && StringUtils.isBlank(value)) {
      return false;
    }
    Pattern r = Pattern.compile(pattern);
    Matcher m = r.matcher(value);
    // find() looks for any match, so only the pattern's own anchors force the whole value to
    // match. The pattern is compiled on every call.
    if (m.find()) {
      return true;
    } else {
      return false;
    }
  }
}
