/*
 * Tests the component without Spring by setting its AES key and IV fields through reflection. It
 * covers the round trip, the rule that a supplied ciphertext is returned as is, and the failure
 * when both inputs are blank.
 */
package com.callador.mm.init.comp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.callador.mm.init.constant.InitStatus;
import com.callador.mm.init.exception.InitException;

import org.junit.jupiter.api.Test;
import org.springframework.test.util.ReflectionTestUtils;

class EnDecryptCompTest {

  private final EnDecryptComp comp = new EnDecryptComp();

  {
    // A sixteen-character key and IV, the byte lengths AES-128 in CBC mode needs.
    ReflectionTestUtils.setField(comp, "randomAesKey", "0123456789abcdef");
    ReflectionTestUtils.setField(comp, "randomAesIv", "fedcba9876543210");
  }

  @Test
  void decryptUndoesEncryptAndEncryptIsStable() throws Exception {
    String enc = comp.encrypt("pw 密碼");
    assertNotEquals("pw 密碼", enc);
    // Encrypting the same text twice must give the same ciphertext, since the key and IV stay
    // fixed.
    assertEquals(enc, comp.encrypt("pw 密碼"));
    assertEquals("pw 密碼", comp.decrypt(enc));
  }

  @Test
  void aGivenCiphertextWinsOverThePassword() throws Exception {
    assertEquals("stored", comp.encrypt("pw", "stored"));
    // A blank ciphertext counts as absent, so the password is encrypted instead.
    assertEquals(comp.encrypt("pw"), comp.encrypt("pw", " "));
  }

  @Test
  void bothBlankFailToEncrypt() {
    InitException ex = assertThrows(InitException.class, () -> comp.encrypt(" ", null));
    assertEquals(InitStatus.ECRYPT_FAIL.getMsg(), ex.getMessage());
  }
}
