/*
 * Runs each token case through both JwtUtil and JWTComp, which are expected to follow the same
 * rules. forBoth gives each check an encoder that takes a subject, secret and timeout, and a
 * decoder that takes the prefixed token and always decodes with SECRET. Failures are told apart by
 * the message of the thrown InitException.
 */
package com.callador.mm.init.comp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.callador.mm.init.config.InitAppProperties;
import com.callador.mm.init.constant.InitStatus;
import com.callador.mm.init.exception.InitException;
import com.callador.mm.init.util.JwtUtil;

import java.util.function.Function;

import org.junit.jupiter.api.Test;

/**
 * JwtUtil and JWTComp take the same rules; each case runs through both.
 */
class JwtTest {

  private static final String SECRET = "c2YfhcA3RClecZ5rx4GbwXVuzNZha53pyQ4sXfT2LFK=";
  private static final String OTHER_SECRET = "b3UzAKRku0G0GAQfpx09IUW1om2anga1EGGqQeE3Mgm=";

  /**
   * Builds a component with its properties set directly instead of injected, so no Spring context
   * is needed.
   */
  private static JWTComp comp(String secret, int timeOut) {
    InitAppProperties pro = new InitAppProperties();
    pro.setJwtSecret(secret);
    pro.setJwtTimeOut(timeOut);
    JWTComp comp = new JWTComp();
    comp.initPro = pro;
    return comp;
  }

  /** (sub, secret, timeOut) to a token, and a token with prefix to its subject, for both classes. */
  private static void forBoth(Check check) {
    // For JwtUtil, the Bearer prefix and the secret are passed as arguments on every decode.
    check.run((sub, secret, timeOut) -> JwtUtil.encryption(sub, secret, timeOut),
        (token) -> JwtUtil.decryptWithPrefix(token, "Bearer", SECRET));
    // A new component per call lets each token carry its own secret and timeout. The decoding
    // component always uses SECRET, and its timeout plays no part in reading.
    check.run((sub, secret, timeOut) -> comp(secret, timeOut).encryption(sub),
        (token) -> comp(SECRET, 1000).decryptWithPrefix(token));
  }

  interface Encoder {
    String encode(String sub, String secret, int timeOut);
  }

  interface Check {
    void run(Encoder encoder, Function<String, String> decoder);
  }

  private static void assertStatus(InitStatus status, Runnable call) {
    // The status is recognised by message, since that is what the exception exposes here.
    InitException ex = assertThrows(InitException.class, call::run);
    assertEquals(status.getMsg(), ex.getMessage());
  }

  @Test
  void aTokenReadsBackToItsSubject() {
    forBoth((encoder, decoder) -> assertEquals("amy", decoder.apply("Bearer " + encoder.encode("amy", SECRET, 60000))));
  }

  @Test
  void blankIsNotFoundAndAnotherPrefixFails() {
    forBoth((encoder, decoder) -> {
      assertStatus(InitStatus.JWT_NOTFOUND, () -> decoder.apply(" "));
      assertStatus(InitStatus.JWT_FAIL, () -> decoder.apply("Basic " + encoder.encode("amy", SECRET, 60000)));
    });
  }

  @Test
  void anotherKeyFailsAnExpiredTokenTimesOutAndGarbageCannotBeRead() {
    forBoth((encoder, decoder) -> {
      // A token signed with another key fails verification, a negative timeout yields a token
      // already expired, and text that is not a JWT gives the decrypt error.
      assertStatus(InitStatus.JWT_FAIL, () -> decoder.apply("Bearer " + encoder.encode("amy", OTHER_SECRET, 60000)));
      assertStatus(InitStatus.JWT_TIMEOUT, () -> decoder.apply("Bearer " + encoder.encode("amy", SECRET, -1000)));
      assertStatus(InitStatus.JWT_DECRYPT_ERROR, () -> decoder.apply("Bearer not.a.token"));
    });
  }
}
