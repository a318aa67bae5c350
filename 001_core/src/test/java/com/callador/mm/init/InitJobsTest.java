/*
 * Checks the demo endpoints under the two menu prefixes, plus the error pages and the startup log
 * line. Most tests loop over both prefixes, expect the same answer from each, and pass the path as
 * the assertion message so a failure names its prefix. The error cases read the status code and
 * the marker text written into the error page body.
 */
package com.callador.mm.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.callador.RunningAppTest;
import com.callador.mm.init.config.InitConfig;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.http.ResponseEntity;

class InitJobsTest extends RunningAppTest {

  /**
   * Both prefixes are expected to answer the same paths in the same way.
   */
  private static final String[] MENUS = {"/init/", "/init/api/"};

  @Autowired
  InitConfig initConfig;

  /**
   * Build time in UTC from the application properties, in the yyyy-MM-dd HH:mm form parsed below.
   */
  @Value("${info.buildTimeUtc}")
  String buildTimeUtc;

  @Test
  void menusAnswerWithTheirLinks() {
    for (String menu : MENUS) {
      ResponseEntity<String> res = get(menu);
      assertEquals(200, res.getStatusCodeValue(), menu);
      assertTrue(res.getBody().contains("<h2>Menu</h2>"), menu);
      assertTrue(res.getBody().contains("initCompTest'"), menu);
    }
  }

  @Test
  void initCompTestAnswersWithTheInitCompValue() {
    for (String menu : MENUS) {
      assertEquals("this is thComp val", get(menu + "initCompTest").getBody());
    }
  }

  @Test
  void restAnswersWithTheDemoBody() {
    for (String menu : MENUS) {
      assertEquals("res demo body", getJson(menu + "rest").get("msg"));
    }
  }

  @Test
  void reqRestReadsTheQueryOnGetAndTheJsonBodyOnPost() {
    for (String menu : MENUS) {
      // GET reads token and key from the query string and POST reads them from a JSON body. Both
      // fill the same message pattern.
      assertEquals("GET req token = t1,key=k1", getJson(menu + "reqRest?token=t1&key=k1").get("msg"));
      Map<String, Object> body = postJson(menu + "reqRest", Map.of("token", "t2", "key", "k2"));
      assertEquals("POST req token = t2,key=k2", body.get("msg"));
    }
  }

  @Test
  void errorMsgEchoesTheEscapedMessageAndNeedsIt() {
    // The message is passed as a URI variable so the angle brackets are encoded in the URL. The
    // reply must show them HTML-escaped.
    ResponseEntity<String> res = http.getForEntity("/init/errorMsg?errMsg={m}", String.class, "<b>x</b>");
    assertEquals("error : &lt;b&gt;x&lt;/b&gt;", res.getBody());

    ResponseEntity<String> missing = get("/init/errorMsg");
    // Without errMsg the /init/ path answers 400, while the /init/api/ path below answers with a
    // null message instead.
    assertEquals(400, missing.getStatusCodeValue());
    assertTrue(missing.getBody().contains("ERROR_STATUS_CODE: 400"));

    assertEquals("error : null", get("/init/api/errorMsg").getBody());
  }

  @Test
  void exceptionsShowTheErrorPageWithTheirMessage() {
    // Maps each path to the message its error page must contain. serviceEx and serviceExBody
    // expect the same message as ajaxEx.
    Map<String, String> messages = Map.of("ex", "test Exception", "runtimeEx", "test exception", "ajaxEx",
        "test InitAjaxException", "initEx", "test InitException", "serviceEx", "test InitAjaxException",
        "serviceExBody", "test InitAjaxException");
    for (String menu : MENUS) {
      messages.forEach((path, message) -> {
        ResponseEntity<String> res = get(menu + path);
        assertEquals(500, res.getStatusCodeValue(), menu + path);
        assertTrue(res.getBody().contains("ERROR_STATUS_CODE: 500"), menu + path);
        assertTrue(res.getBody().contains(message), menu + path);
      });
    }
  }

  @Test
  void serviceTestAndResMapAnswer() {
    for (String menu : MENUS) {
      assertEquals("This is InitDemoService.getString", get(menu + "serviceTest").getBody());
    }
    // resMap is checked only under /init/.
    assertEquals(Map.of("name", "test1", "sex", "male", "address", "1324", "old", "123"), getJson("/init/resMap"));
  }

  @Test
  void unknownPathsShowTheShort404Page() {
    // initProTest is expected to be unknown too. The short 404 page has the status message but no
    // exception section.
    for (String path : new String[] {"/init/404NotFound", "/init/api/404NotFound", "/init/initProTest"}) {
      ResponseEntity<String> res = get(path);
      assertEquals(404, res.getStatusCodeValue(), path);
      assertTrue(res.getBody().contains("ERROR_STATUS_MSG: 404 Not Found"), path);
      assertFalse(res.getBody().contains("ERROR_EXCEPTION"), path);
    }
  }

  @Test
  @ExtendWith(OutputCaptureExtension.class)
  void startupLogShowsTheBuildTimeInTaipeiAndTheHostPath(CapturedOutput output) {
    DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    // Converts the UTC build time to Asia/Taipei in the same pattern. Taipei is eight hours ahead,
    // so 16:30 UTC becomes 00:30 on the next day.
    String taipei = LocalDateTime.parse(buildTimeUtc, format).atZone(ZoneId.of("UTC"))
        .withZoneSameInstant(ZoneId.of("Asia/Taipei")).format(format);

    // Called directly so the log lines are written while this test's output is being captured.
    initConfig.doSomethingAfterStartup();

    assertTrue(output.getOut().contains("buildTime:" + taipei), output.getOut());
    assertTrue(output.getOut().contains("Host Path:"));
  }
}
