/*
 * Plain string helpers: fixed-width and variable-width splitting, joining with separators, parsing
 * alternating key/value tokens into a map, and cutting text to a UTF-8 byte limit without breaking
 * characters.
 */
package com.callador.mm.init.util;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 字串格式處理
 *
 */
public class FormatUtil {

  private static final Logger LOGGER = LoggerFactory.getLogger(FormatUtil.class);

  public static List<String> spile(String str, Integer count) {
    List<String> list = new ArrayList<>();
    // The loop runs length/count + 1 times. "123456789ABCDEF" with count 4 gives 15/4=3, so i runs
    // 0..3. When the length divides evenly, as "12345678" with 4, the last piece is
    // substring(8,8), an empty string. A count of 0 throws ArithmeticException.
    for (Integer i = 0; i <= str.length() / count; i++) {
      // 起始位置為 第幾份 * count
      Integer subStr = i * count;
      // 結束位置為 第幾份 * count + count
      Integer subEnd = i * count + count;
      // 如果字串長度 < 切割後結束位置，subEnd = 字串長度，未端位置拉到字串長度
      // FormatUtil.spile("123456789ABCDEF", 4) > {"1234","5678","9ABC","DEF"}
      subEnd = subEnd > str.length() ? str.length() : subEnd;
      list.add(str.substring(subStr, subEnd));
    }
    LOGGER.debug("list = {}", JsonUtil.writePrettyPrinter(list));
    return list;
  }

  /**
   * 將List用分隔符號串起來組合成字串,例如List:A,B,C,D,E > A|B|C|D|E
   * 
   * @param list
   * @param Separator
   * @return join String
   */
  public static String listToString(List<String> list, String Separator) {
    return listToString(list, "", Separator, "");
  }

  /**
   * 將List用分隔符號串起來組合成字串,例如List:A,B,C,D,E , first:0x and mid=0 > 0xA0B0C0D0E
   * 
   * @param list
   * @param first
   * @param mid
   * @param after
   * @return join String
   */
  public static String listToString(List<String> list, String first, String mid, String after) {
    // The first element gets the first prefix, each later element gets mid, and after is appended
    // once. [A,B,C] with "0x","0","" gives "0xA0B0C". An empty list yields just after.
    String res = "";
    Integer count = 0;
    for (String str : list) {
      if (count == 0) {
        res += first + str;
      } else if (count < list.size()) {
        res += mid + str;
      } else {
        res += str;
      }
      count++;
    }
    res += after;
    return res;
  }

  /**
   * 字串分割方法,例如ABCDEFGH 拆分為 A:1、BCD:3 、EF:2、GH:2 > A|BCD|EF|GH 切割組
   * 
   * @param str
   * @param args
   * @return spilt String
   */
  public static List<String> spilt(String str, Integer[] args) {
    List<String> res = new ArrayList<>();
    // Widths are consumed in order, with the start advancing by each width and only the end
    // clamped. "ABCDEFGH" with {5,5,5} gives "ABCDE" and "FGH", then a start of 10 past the length
    // 8 makes substring throw.
    Integer subStr = 0;
    for (Integer argsInt : args) {
      Integer subEnd = argsInt + subStr;
      subEnd = subEnd > str.length() ? str.length() : subEnd;
      res.add(str.substring(subStr, subEnd));
      subStr = subStr + argsInt;
    }
    return res;
  }


  public static Map<String, String> stringToMap(String str) {
    return stringToMap(str, ",");
  }

  public static Map<String, String> stringToMap(String str, String Separator) {
    // String.split treats Separator as a regular expression, so "|" or "." must be escaped, and
    // trailing empty tokens are dropped.
    String arr[] = str.split(Separator);
    Integer count = 0;
    Map<String, String> res = new HashMap<String, String>();
    String valName = "";
    for (String val : arr) {
      count++;
      // Odd-positioned tokens are keys and even ones are values: "a,1,b,2" gives {a=1,b=2}. A
      // trailing key without a value is dropped, and a repeated key keeps its last value.
      if (count % 2 != 0) {
        valName = val;
      } else {
        res.put(valName, val);
      }
    }
    return res;
  }
  
  
  public static String getStr(String str) {
    return "FormatUtil.getStr = " + str;
  }
  
  public static String cut(String s, int n) {
    byte[] utf8 = s.getBytes(StandardCharsets.UTF_8);
    // Clamping n keeps utf8[i] inside the array; a negative n skips the loop and returns "".
    if (utf8.length < n)
        n = utf8.length;
    int n16 = 0;
    int advance = 1;
    int i = 0;
    while (i < n) {
        advance = 1;
        // The lead byte gives the character's UTF-8 length. A 4-byte character counts as two
        // UTF-16 units, a surrogate pair, so n16 stays a valid substring index. For "a中b" with
        // n=3, i goes 1 then 4, so 中 is not counted and "a" is returned.
        if ((utf8[i] & 0x80) == 0)
            i += 1;
        else if ((utf8[i] & 0xE0) == 0xC0)
            i += 2;
        else if ((utf8[i] & 0xF0) == 0xE0)
            i += 3;
        else {
            i += 4;
            advance = 2;
        }
        if (i <= n) // 字元完整落在 n 位元組內才計入
            n16 += advance;
    }
    return s.substring(0, n16);
}
}
