package com.callador;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Starts the whole application on a random port; every subclass shares the one context and its
 * in-memory database.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class RunningAppTest {

  @Autowired
  protected TestRestTemplate http;

  @Autowired
  protected JdbcTemplate jdbc;

  protected ResponseEntity<String> get(String path) {
    return http.getForEntity(path, String.class);
  }

  @SuppressWarnings("unchecked")
  protected Map<String, Object> getJson(String path) {
    return http.getForObject(path, Map.class);
  }

  /**
   * POSTs body as JSON; a header named in header (name, value) is sent as given.
   */
  protected <T> ResponseEntity<T> post(String path, Object body, Class<T> type, String... header) {
    HttpHeaders headers = new HttpHeaders();
    if (header.length == 2) {
      headers.add(header[0], header[1]);
    }
    return http.postForEntity(path, new HttpEntity<>(body, headers), type);
  }

  @SuppressWarnings("unchecked")
  protected Map<String, Object> postJson(String path, Object body, String... header) {
    return post(path, body, Map.class, header).getBody();
  }
}
