/*
 * Covers StringUtil, ValidUtil, DateUtil, GenUtil and FileUtil through direct calls with fixed
 * inputs and no application context. The date checks expect conversion to Asia/Taipei. The file
 * checks either create a file in the working directory and delete it afterwards, or work inside a
 * temporary folder.
 */
package com.callador.mm.init.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UtilTest {

  @Test
  void intersectonByArrayNeedsACommonItem() {
    assertTrue(StringUtil.intersectonByArray("A,B,C", "F,C"));
    assertFalse(StringUtil.intersectonByArray("A,B,C", "D,E"));
    // Items are compared as split, without trimming, so " B" does not match "B". A blank first
    // string never matches.
    assertFalse(StringUtil.intersectonByArray("A, B", "B"));
    assertFalse(StringUtil.intersectonByArray(" ", "A"));
  }

  @Test
  void splitterToMapReadsPairsAndRefusesAnEntryWithoutEquals() {
    assertEquals(Map.of("aa", "Aa", "bb", "Bb"), StringUtil.splitterToMap("aa=Aa,bb=Bb"));
    // An entry without an equals sign makes the whole call throw rather than being skipped.
    assertThrows(IllegalArgumentException.class, () -> StringUtil.splitterToMap("aa=Aa,bb"));
  }

  @Test
  void matcherFollowsThePatternAndRefusesBlankUnlessTold() {
    assertTrue(ValidUtil.matcher("a1234567", ValidUtil.PATTEN_ID));
    assertFalse(ValidUtil.matcher("1abcdefg", ValidUtil.PATTEN_ID));
    // The id pattern accepts a letter followed by seven digits, but rejects a leading digit and a
    // seven-character value.
    assertFalse(ValidUtil.matcher("a123456", ValidUtil.PATTEN_ID));
    assertTrue(ValidUtil.matcher("ab中文12", ValidUtil.PATTEN_MATH_EN_CH));
    assertFalse(ValidUtil.matcher("ab-12", ValidUtil.PATTEN_MATH_EN_CH));
    // Blank input fails whatever the pattern, unless the third argument is false.
    assertFalse(ValidUtil.matcher(" ", ".*"));
    assertTrue(ValidUtil.matcher(" ", ".*", false));
  }

  @Test
  void utcConvertsToTaipeiAcrossMidnight() throws Exception {
    // Taipei is eight hours ahead of UTC, so 16:30 rolls over to 00:30 on the next day while 15:59
    // stays on the same day at 23:59.
    assertEquals("2020-01-02 00:30", DateUtil.getUTCStringConvertLoaclDateFormat("2020-01-01 16:30", DateUtil.YYYYMMDDHHMM));
    assertEquals("2020-01-01 23:59", DateUtil.getUTCStringConvertLoaclDateFormat("2020-01-01 15:59", DateUtil.YYYYMMDDHHMM));
  }

  @Test
  void stringToDateGivesNullForBlankAndReadsInTaipei() throws Exception {
    assertNull(DateUtil.stringToDate("  ", DateUtil.DATE_FORMAT));
    assertNull(DateUtil.stringToDate(null, DateUtil.DATE_FORMAT));
    // Surrounding spaces are trimmed before parsing, and the date reads back unchanged through
    // formatDate.
    assertEquals("2020/01/02", DateUtil.formatDate(DateUtil.stringToDate(" 2020/01/02 ", DateUtil.DATE_FORMAT), DateUtil.DATE_FORMAT));
  }

  @Test
  void genSernoIsStrictlyIncreasing() {
    long last = GenUtil.genSerno();
    // Ten thousand back-to-back calls must each give a larger number, so rapid successive calls
    // never repeat or go back.
    for (int i = 0; i < 10000; i++) {
      long next = GenUtil.genSerno();
      assertTrue(next > last);
      last = next;
    }
  }

  @Test
  void genUuidGivesTheAskedLength() {
    assertEquals(16, GenUtil.genUuid(16).length());
  }

  @Test
  void readerOrWriteTakesAPlainFileName() throws Exception {
    // A bare file name with no folder lands in the working directory, and the finally block
    // deletes it even when an assertion fails.
    File file = new File("readerOrWrite-" + GenUtil.genUuid() + ".txt");
    try {
      assertEquals("first", FileUtil.readerOrWrite(file.getName(), "first"));
      assertEquals("first", Files.readString(file.toPath()));
    } finally {
      file.delete();
    }
  }

  @Test
  void readerOrWriteWritesTheDefaultOnceThenReadsTheFile(@TempDir Path dir) throws Exception {
    // The sub folder does not exist yet, so the first call must create it along with the file.
    String path = dir.resolve("sub/init.txt").toString();

    assertEquals("first", FileUtil.readerOrWrite(path, "first"));
    assertEquals("first", Files.readString(new File(path).toPath()));
    FileUtil.write(path, "changed");
    // Once the file exists, its content wins over the new default and comes back with a trailing
    // newline.
    assertEquals("changed\n", FileUtil.readerOrWrite(path, "second"));
  }
}
