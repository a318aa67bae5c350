/*
 * Drives the auth endpoints over HTTP against the running application and checks both the JSON
 * replies and the user rows they leave in the database. Most tests first delete and re-register
 * the same user account, so each starts from one known row even though the database is shared with
 * the other test classes. Hard failures come back as status 500 pages whose body holds the status
 * message, which errorPage checks. Soft failures, such as a wrong password, come back as JSON with
 * a non-success code.
 */
package com.callador.mm.api.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.callador.RunningAppTest;
import com.callador.mm.init.comp.EnDecryptComp;
import com.callador.mm.init.constant.InitConst;
import com.callador.mm.init.constant.InitStatus;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;

class ApiCoreAuthJobsTest extends RunningAppTest {

  @Autowired
  EnDecryptComp enDecryptComp;

  /**
   * Reads the user row for an account as a map keyed by column name, matching the upper-case keys
   * the assertions use. queryForMap throws unless exactly one row matches.
   */
  private Map<String, Object> row(String account) {
    return jdbc.queryForMap("SELECT * FROM user WHERE account = ?", account);
  }

  private void registerDaisy() {
    // Deleting first keeps the account unique, so the registration succeeds and row() finds
    // exactly one match.
    jdbc.update("DELETE FROM user WHERE account = 'Daisy'");
    postJson("/api/core/auth/registerUser", Map.of("userVo", Map.of("account", "Daisy", "codeDec", "pw2", "age", 19)));
  }

  private Map<String, Object> login(Map<String, Object> body) {
    return postJson("/api/core/auth/login", body);
  }

  private void assertLoggedIn(Map<String, Object> body) {
    Map<String, Object> res = login(body);
    assertEquals("M0000", res.get("code"));
    assertNotNull(res.get("token"));
  }

  /**
   * Error paths answer with status 500. The body is returned so callers can look for a status
   * message in it.
   */
  private String errorPage(ResponseEntity<String> res) {
    assertEquals(500, res.getStatusCodeValue());
    return res.getBody();
  }

  @Test
  void registerAdminOnlyWhileTheTableIsEmpty() throws Exception {
    // Admin registration is only accepted while the user table is empty, so the whole table is
    // cleared first.
    jdbc.update("DELETE FROM user");
    Map<String, Object> boss = Map.of("userVo", Map.of("account", "boss", "codeDec", "pw1", "name", "Boss", "email", "b@x.y"));

    Map<String, Object> res = postJson("/api/core/auth/registerAdmin", boss);

    Map<String, Object> row = row("boss");
    assertEquals("M0000", res.get("code"));
    assertEquals("boss", res.get("account"));
    // The user number is the row's prefix followed by its id padded to five digits. For example,
    // id 7 gives the prefix plus "00007".
    assertEquals(row.get("USER_NO_PREFIX") + String.format("%05d", row.get("ID")), res.get("userNo"));
    assertEquals(res.get("userNo"), row.get("USER_NO"));
    assertEquals(",admin,", row.get("GROUPS"));
    assertEquals(",super,", row.get("GRADES"));
    assertEquals("9999999999", row.get("ADD_USER_NO"));
    // The stored password is a BCrypt hash, which carries its own salt, so it is checked with
    // matches rather than equality.
    assertTrue(new BCryptPasswordEncoder().matches("pw1", (String) row.get("CODE_ENC")));

    // A second admin registration on a non-empty table must end on the error page with the
    // registration-failure message and add no row.
    String page = errorPage(post("/api/core/auth/registerAdmin", boss, String.class));
    assertTrue(page.contains(InitConst.InitStatus.REG_ADMIN_FAIL.getMsg()));
    assertEquals(1, jdbc.queryForObject("SELECT count(*) FROM user", Integer.class));
  }

  @Test
  void registerUserStoresAPlainUserAndIgnoresHiddenFields() {
    jdbc.update("DELETE FROM user WHERE account = 'Daisy'");
    // The request also carries id, uuid, groups and grades. The row must keep its own values for
    // these, showing they are not taken from the request.
    Map<String, Object> daisy = Map.of("account", "Daisy", "codeDec", "pw2", "age", 19, "id", 777, "uuid", "mine",
        "groups", ",admin,", "grades", ",super,");

    Map<String, Object> res = postJson("/api/core/auth/registerUser", Map.of("userVo", daisy));

    Map<String, Object> row = row("Daisy");
    assertEquals("M0000", res.get("code"));
    assertEquals(row.get("USER_NO"), res.get("userNo"));
    assertEquals(",user,", row.get("GROUPS"));
    assertEquals(",user,", row.get("GRADES"));
    assertEquals(19, row.get("AGE"));
    assertNotEquals(777, row.get("ID"));
    assertNotEquals("mine", row.get("UUID"));
    // The plain password is not echoed back in the reply.
    assertNull(res.get("codeDec"));
  }

  @Test
  void loginGivesATokenForTheRightPassword() {
    registerDaisy();
    assertLoggedIn(Map.of("account", "Daisy", "codeDec", "pw2"));
  }

  @Test
  void loginTakesTheEncryptedPasswordBeforeThePlainOneButNotTheStoredValue() throws Exception {
    registerDaisy();
    // The encrypted field is tried before the plain one. A wrong plain password still logs in when
    // codeEnc decrypts to the right password.
    assertLoggedIn(Map.of("account", "Daisy", "codeDec", "wrong", "codeEnc", enDecryptComp.encrypt("pw2")));
    // The BCrypt hash read from the row, sent as codeEnc, must not log in and ends on the error
    // page.
    errorPage(post("/api/core/auth/login", Map.of("account", "Daisy", "codeEnc", row("Daisy").get("CODE_ENC")), String.class));
  }

  @Test
  void loginRefusesAWrongOrMissingPassword() {
    registerDaisy();
    // A wrong password gives a JSON reply with the login-failure code and no token, not an error
    // page.
    Map<String, Object> wrong = login(Map.of("account", "Daisy", "codeDec", "pw3"));
    assertEquals(InitConst.InitStatus.AUTH_LOGINFAIL.getCode(), wrong.get("code"));
    assertNull(wrong.get("token"));

    // With no password field at all, the request fails on the error page with the
    // encryption-failure message instead.
    String page = errorPage(post("/api/core/auth/login", Map.of("account", "Daisy"), String.class));
    assertTrue(page.contains(InitStatus.ECRYPT_FAIL.getMsg()));
  }

  @Test
  void auzDecryptReadsTheLoggedInUserFromTheBearerToken() {
    registerDaisy();
    String token = (String) login(Map.of("account", "Daisy", "codeDec", "pw2")).get("token");

    // The token goes in the Authorization header after the Bearer prefix. The decrypted payload is
    // JSON that holds the account.
    Map<String, Object> res = postJson("/api/core/auth/auzDecrypt", null, "Authorization", "Bearer " + token);
    assertEquals("M0000", res.get("code"));
    assertTrue(((String) res.get("auzDecrypt")).contains("\"account\":\"Daisy\""));

    // No header gives the not-found message, while a different prefix gives the general JWT
    // failure message.
    String missing = errorPage(post("/api/core/auth/auzDecrypt", null, String.class));
    assertTrue(missing.contains(InitStatus.JWT_NOTFOUND.getMsg()));
    String otherPrefix = errorPage(post("/api/core/auth/auzDecrypt", null, String.class, "Authorization", "Basic " + token));
    assertTrue(otherPrefix.contains(InitStatus.JWT_FAIL.getMsg()));
  }

  @Test
  void swaggerExceptionShowsTheErrorPage() {
    String page = errorPage(post("/api/core/auth/SwaggerException", null, String.class));
    assertTrue(page.contains(InitConst.InitStatus.ERROR.getMsg()));
  }
}
