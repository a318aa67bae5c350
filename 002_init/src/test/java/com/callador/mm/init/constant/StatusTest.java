/*
 * Checks code lookup on both status enums and on StatusConst. A code shared by several constants
 * resolves to the first one declared, and unknown or null codes give null.
 */
package com.callador.mm.init.constant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class StatusTest {

  @Test
  void findByCodeGivesTheFirstDeclaredMatchOrNull() {
    // Several constants share JWT999, so the result depends on declaration order.
    assertEquals(InitStatus.JWT_NOTFOUND, InitStatus.findByCode("JWT999"));
    assertEquals(InitStatus.ECRYPT_FAIL, InitStatus.findByCode("M9999"));
    assertEquals(InitStatus.SUCCESS, InitStatus.findByCode("M0000"));
    assertNull(InitStatus.findByCode("nope"));

    assertEquals(InitConst.InitStatus.AUTH_LOGINFAIL, InitConst.InitStatus.findByCode("M0020"));
    assertEquals("註冊管理者帳號失敗", InitConst.InitStatus.getMsg("M1006"));
    assertNull(InitConst.InitStatus.findByCode(null));

    assertEquals(StatusConst.Disable, StatusConst.getValue("D"));
    assertNull(StatusConst.getValue("X"));
  }
}
