/*
 * Reads and writes text files as UTF-8 and captures a command's standard output. readerOrWrite
 * ties them together: it returns a file's contents or, when the file is missing, creates it from a
 * default string.
 */
package com.callador.mm.init.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.stream.Stream;

/**
 * 檔案操作Util
 *
 */
public class FileUtil {

  public static String processToString(String command) throws IOException {
    StringBuffer sb = new StringBuffer("");

    // Runtime.exec(String) splits the command on whitespace, so quoted arguments are not kept
    // together.
    Process process = Runtime.getRuntime().exec(command);
    InputStreamReader in = new InputStreamReader(process.getInputStream());
    // Only standard output is read, one line at a time, with '\n' re-added, so the result ends
    // with a newline. The process is destroyed in finally once output reaches its end or reading
    // fails.
    try (BufferedReader bufferedReader = new BufferedReader(in)) {
      String line;
      while ((line = bufferedReader.readLine()) != null) {
        sb.append(line + '\n');
      }
    } finally {
      // Ends the process and closes its streams.
      process.destroy();
    }
    return sb.toString();

  }

  public static String fileReadToString(String filePath) throws IOException {
    String res = "";
    // 讀檔
    StringBuilder contentBuilder = new StringBuilder();
    // Every line is re-terminated with "\n", so "a\r\nb" becomes "a\nb\n": CRLF turns into LF and
    // a final newline is always added.
    try (Stream<String> stream = Files.lines(Paths.get(filePath), StandardCharsets.UTF_8)) {
      stream.forEach(s -> contentBuilder.append(s).append("\n"));
      res = contentBuilder.toString();
    } catch (IOException e) {
      // Wraps the original IOException, so the caller sees it as the cause.
      throw new IOException(e);
    }
    return res;
  }

  public static String readerOrWrite(String filePath, String initStr) throws IOException {
    String res = initStr;
    // 建立上層資料夾
    File file = new File(filePath);
    // getAbsoluteFile is needed because a bare relative name like "x.txt" has a null parent, which
    // mkdirs would then be called on.
    file.getAbsoluteFile().getParentFile().mkdirs();

    // The FileReader only probes whether the file can be opened. On FileNotFoundException the
    // default is written and initStr is returned. Because initStr is a String, the String overload
    // of write is chosen and the text is stored as-is, not as JSON.
    try (FileReader fr = new FileReader(filePath);) {
      res = FileUtil.fileReadToString(filePath);
    } catch (FileNotFoundException e) {
      // 檔案不存在則寫入 initStr 作為預設值
      FileUtil.write(filePath, initStr);
    }
    return res;
  }

  /**
   * FileOutputStream truncates, so any existing file is replaced by the JSON of obj in UTF-8. The
   * JSON is made first, so a failed conversion leaves the file as it was.
   */
  public static void write(String filePath, Object obj) throws IOException {
    write(filePath, JsonUtil.objectToJson(obj));
  }

  /**
   * FileOutputStream creates or truncates the file but not its folders, so a missing parent
   * directory throws FileNotFoundException.
   */
  public static void write(String filePath, String fileContent) throws IOException {
    try (OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(filePath), "UTF-8")) {
      out.write(fileContent);
      out.flush();
    }
  }
}
