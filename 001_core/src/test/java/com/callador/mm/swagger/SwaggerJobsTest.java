/*
 * Tests the demo endpoints that issue and read JWTs, plus the Swagger UI and the API docs. A token
 * from loginToken is fed back to decryptJwt and webInfo. changed() spoils its signature to reach
 * the refusal paths, and an expired token is built directly with JwtUtil and the configured
 * secret. webInfo reports token problems as a JSON reply with one shared code and the status
 * message, whereas decryptJwt answers a bad token with status 500.
 */
package com.callador.mm.swagger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.callador.RunningAppTest;
import com.callador.mm.init.constant.InitStatus;
import com.callador.mm.init.util.JwtUtil;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.ResponseEntity;

class SwaggerJobsTest extends RunningAppTest {

  /**
   * Login id and password pair that loginToken accepts.
   */
  private static final Map<String, String> AMY = Map.of("loginId", "amy", "loginPwd", "amy123");

  @Value("${info.jwtSecret}")
  String jwtSecret;

  private String loginToken() {
    return (String) postJson("/api/demo/loginToken", AMY).get("token");
  }

  /** The token with its signature's last two characters replaced. */
  private static String changed(String token) {
    // Using BB when the token ends with A, and AA otherwise, always changes the last character.
    // For example, a tail of xA becomes BB and a tail of xQ becomes AA.
    return token.substring(0, token.length() - 2) + (token.endsWith("A") ? "BB" : "AA");
  }

  @Test
  void demoAnswersTheFixedValues() {
    assertEquals(Map.of("code", "M0000", "msg", "Success", "name", "1234", "address", "12341234", "old", "1234"),
        getJson("/api/demo/demo"));
  }

  @Test
  void loginTokenGivesATokenOnlyForTheDemoPassword() {
    Map<String, Object> ok = postJson("/api/demo/loginToken", AMY);
    assertEquals("M0000", ok.get("code"));
    // A JWT has three dot-separated parts, so three pieces show a token came back.
    assertEquals(3, ((String) ok.get("token")).split("\\.").length);

    Map<String, Object> wrong = postJson("/api/demo/loginToken", Map.of("loginId", "amy", "loginPwd", "amy12"));
    // A wrong password answers JSON with code AUTH999 and no token, not an error page.
    assertEquals("AUTH999", wrong.get("code"));
    assertNull(wrong.get("token"));
  }

  @Test
  void decryptJwtGivesTheClaimsAndRefusesAChangedToken() {
    String token = loginToken();
    Map<String, Object> res = postJson("/api/demo/decryptJwt", Map.of("token", token));
    assertEquals(Map.of("code", "M0000", "msg", "Success", "loginId", "amy", "demo", "123"), res);

    // A changed signature makes decryptJwt fail with status 500.
    assertEquals(500, post("/api/demo/decryptJwt", Map.of("token", changed(token)), String.class).getStatusCodeValue());
  }

  @Test
  void webInfoReadsTheBearerTokenWhateverTheHeaderCase() {
    String token = loginToken();
    // Both spellings must work, since HTTP header names are case-insensitive.
    for (String name : new String[] {"Authorization", "authorization"}) {
      Map<String, Object> res = postJson("/api/demo/webInfo", null, name, "Bearer " + token);
      assertEquals("M0000", res.get("code"), name);
      assertEquals("{\"loginId\":\"amy\",\"demo\":\"123\"}", res.get("decryptToken"), name);
    }
  }

  @Test
  void webInfoIsRefusedWithTheTokensOwnStatus() {
    // A negative timeout makes the token expired as soon as it is made, which the timeout case
    // below relies on.
    String expired = JwtUtil.encryption("{}", jwtSecret, -1000);
    // Each status maps to the header that should provoke it. The empty array sends no header,
    // because post only adds a header given as a name and value pair.
    Map<InitStatus, String[]> headers = Map.of(InitStatus.JWT_NOTFOUND, new String[] {},
        InitStatus.JWT_FAIL, new String[] {"Authorization", "Bearer " + changed(loginToken())},
        InitStatus.JWT_TIMEOUT, new String[] {"Authorization", "Bearer " + expired});
    headers.forEach((status, header) -> {
      Map<String, Object> res = postJson("/api/demo/webInfo", null, header);
      // All three refusals share code JWT999 and differ only in their message.
      assertEquals(Map.of("code", "JWT999", "msg", status.getMsg()), res, status.name());
    });
  }

  @Test
  void swaggerExceptionShowsTheErrorPage() {
    ResponseEntity<String> res = post("/api/demo/SwaggerException", null, String.class);
    assertEquals(500, res.getStatusCodeValue());
    assertTrue(res.getBody().contains("System Error"));
  }

  @Test
  void swaggerUiServesBothGroupsWithTheJwtHeader() {
    ResponseEntity<String> page = get("/swagger-ui.html");
    assertEquals(200, page.getStatusCodeValue());
    assertTrue(page.getBody().contains("webjars/springfox-swagger-ui/swagger-ui-bundle.js"));
    assertEquals(200, get("/webjars/springfox-swagger-ui/swagger-ui-bundle.js").getStatusCodeValue());

    // Maps each docs group to one path it must list. Each group must also define the Authorization
    // header as an API key.
    Map<String, String> groups = Map.of("f3mm.swagger", "/api/demo/webInfo", "f3mm.api.core", "/api/core/auth/login");
    groups.forEach((group, path) -> {
      Map<String, Object> docs = getJson("/v2/api-docs?group=" + group);
      assertNotNull(((Map<?, ?>) docs.get("paths")).get(path), group);
      assertEquals(Map.of("type", "apiKey", "name", "Authorization", "in", "header"),
          ((Map<?, ?>) docs.get("securityDefinitions")).get("Authorization"), group);
    });
  }
}
