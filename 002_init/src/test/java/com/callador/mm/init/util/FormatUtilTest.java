/*
 * Pins FormatUtil's splitting, joining, map-building and UTF-8 cutting helpers with small worked
 * inputs.
 */
package com.callador.mm.init.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class FormatUtilTest {

  @Test
  void spileCutsIntoPiecesOfCountAndEndsEmptyOnAnExactMultiple() {
    // Fifteen characters in pieces of 4 give three full pieces and a last one of 3. Eight
    // characters give two full pieces and a trailing empty one.
    assertEquals(Arrays.asList("1234", "5678", "9ABC", "DEF"), FormatUtil.spile("123456789ABCDEF", 4));
    assertEquals(Arrays.asList("1234", "5678", ""), FormatUtil.spile("12345678", 4));
  }

  @Test
  void spiltTakesSlicesOfTheGivenWidths() {
    assertEquals(Arrays.asList("A", "BCD", "EF", "GH"), FormatUtil.spilt("ABCDEFGH", new Integer[] {1, 3, 2, 2}));
    // A width running past the end is cut short, so 2 and 2 on three characters give AB and C. A
    // slice starting past the end throws.
    assertEquals(Arrays.asList("AB", "C"), FormatUtil.spilt("ABC", new Integer[] {2, 2}));
    assertThrows(StringIndexOutOfBoundsException.class, () -> FormatUtil.spilt("ABC", new Integer[] {2, 2, 2}));
  }

  @Test
  void listToStringJoinsWithFirstMidAndAfter() {
    List<String> list = Arrays.asList("A", "B", "C");
    assertEquals("A|B|C", FormatUtil.listToString(list, "|"));
    // The first part goes before the first item, the mid part between items and the after part at
    // the end. An empty list yields only the after part.
    assertEquals("0xA0B0C;", FormatUtil.listToString(list, "0x", "0", ";"));
    assertEquals(";", FormatUtil.listToString(Arrays.asList(), "0x", "0", ";"));
  }

  @Test
  void stringToMapPairsKeysAndValuesAndDropsALoneKey() {
    // Items pair up as key then value. The later duplicate key a overwrites its earlier value, and
    // the trailing c with no value is dropped.
    assertEquals(Map.of("a", "2", "b", "3"), FormatUtil.stringToMap("a,1,b,3,a,2,c"));
    assertEquals(Map.of("a", "1"), FormatUtil.stringToMap("a|1", "\\|"));
  }

  @Test
  void cutKeepsWholeUtf8Characters() {
    // The limit counts UTF-8 bytes. The letter a takes 1 and the Chinese character 3, so 3 keeps
    // only a and 4 keeps both.
    assertEquals("a", FormatUtil.cut("a中b", 3));
    assertEquals("a中", FormatUtil.cut("a中b", 4));
    assertEquals("a中b", FormatUtil.cut("a中b", 99));
    // The emoji is a surrogate pair of 4 bytes, so it cannot follow a within 4 bytes but fits in
    // 5.
    assertEquals("a", FormatUtil.cut("a\uD83D\uDE00", 4));
    assertEquals("a\uD83D\uDE00", FormatUtil.cut("a\uD83D\uDE00", 5));
    assertEquals("", FormatUtil.cut("abc", -1));
  }
}
