/*
 * Exercises the demo customer and user endpoints under two base paths, running each parameterized
 * case once per base. The database is shared with the other test classes, so each case either
 * reads a starting count or deletes and inserts the rows it relies on. It then compares the JSON
 * lists against that baseline.
 */
package com.callador.mm.mybatis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.callador.RunningAppTest;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class MybatisJobsTest extends RunningAppTest {

  @SuppressWarnings("unchecked")
  private List<Map<String, Object>> list(String path) {
    return http.getForObject(path, List.class);
  }

  @Test
  void homeSaysHello() {
    assertEquals("Hello,World!", get("/mbs/").getBody());
  }

  @ParameterizedTest
  @ValueSource(strings = {"/mbsCustomer", "/api/coreCustomer"})
  void saveAddsTheFixedCustomerAndFindAllListsIt(String base) {
    // The size before saving is the baseline, since earlier runs may already have saved customers.
    int before = list(base + "/findAll").size();
    // Each save adds the same fixed customer and replies with every row. After two saves the size
    // has grown by two, and the last entry must be the fixed customer.
    list(base + "/save");
    List<Map<String, Object>> saved = list(base + "/save");

    assertEquals(before + 2, saved.size());
    Map<String, Object> last = saved.get(saved.size() - 1);
    assertNotNull(last.get("id"));
    assertEquals("Com1", last.get("title"));
    assertEquals("01234567890", last.get("accountCode"));
    assertEquals(saved, list(base + "/findAll"));
  }

  @ParameterizedTest
  @ValueSource(strings = {"/mbsUser", "/api/coreUser"})
  void insertAddsDemo01(String base) {
    // Counted with SQL, because the insert reply is the whole user list after the insert.
    int before = jdbc.queryForObject("SELECT count(*) FROM user", Integer.class);
    List<Map<String, Object>> users = list(base + "/insert");

    assertEquals(before + 1, users.size());
    Map<String, Object> last = users.get(users.size() - 1);
    assertEquals("demo01", last.get("name"));
    assertEquals(3, last.get("age"));
  }

  @ParameterizedTest
  @ValueSource(strings = {"/mbsUser", "/api/coreUser"})
  void queryFindsDaisyOnceRegistered(String base) {
    jdbc.update("DELETE FROM user WHERE account = 'Daisy'");
    // With the account removed, the query answers an empty body, which reads as null.
    assertEquals(null, get(base + "/query").getBody());

    postJson("/api/core/auth/registerUser", Map.of("userVo", Map.of("account", "Daisy", "codeDec", "pw2", "age", 19)));
    Map<String, Object> daisy = getJson(base + "/query");

    assertEquals("Daisy", daisy.get("account"));
    assertEquals(",user,", daisy.get("groups"));
    assertEquals("9999999999", daisy.get("addUserNo"));
    assertNotNull(daisy.get("userNoPrefix"));
    assertNotNull(daisy.get("codeEnc"));
  }

  @ParameterizedTest
  @ValueSource(strings = {"/mbsUser", "/api/coreUser"})
  void changemoneyRenamesIdsThreeAndFour(String base) {
    // Rows 3 and 4 are recreated with known values so the rename has fixed ids to act on.
    jdbc.update("DELETE FROM user WHERE id IN (3, 4)");
    jdbc.update("INSERT INTO user(id, account, age) VALUES (3, 'a', 1), (4, 'b', 2)");

    List<Map<String, Object>> users = list(base + "/changemoney");

    assertTrue(users.stream().anyMatch(u -> u.get("id").equals(3) && "SampleUser".equals(u.get("account"))
        && u.get("age").equals(22)));
    assertTrue(users.stream().anyMatch(u -> u.get("id").equals(4) && "Daisy".equals(u.get("account"))
        && u.get("age").equals(19)));
    // Row 4 now carries the registered test account's name, so it is removed to leave no second
    // row with that account.
    jdbc.update("DELETE FROM user WHERE id = 4");
  }

  @ParameterizedTest
  @ValueSource(strings = {"/mbsUser", "/api/coreUser"})
  void deleteRemovesIdThree(String base) {
    // MERGE inserts row 3 or updates it if it exists, so the delete always has a row to remove.
    jdbc.update("MERGE INTO user(id, account) KEY(id) VALUES (3, 'gone')");

    assertEquals("OK", get(base + "/delete").getBody());
    assertEquals(0, jdbc.queryForObject("SELECT count(*) FROM user WHERE id = 3", Integer.class));
  }
}
