/*
 * Spring component that encrypts and decrypts strings with EnDecryptUtil, using the key and IV
 * taken from the info.randomAesKey and info.randomAesIv properties.
 */
package com.callador.mm.init.comp;

import com.callador.mm.init.constant.InitStatus;
import com.callador.mm.init.exception.InitException;
import com.callador.mm.init.util.EnDecryptUtil;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * EnDecryptComp
 * 
 */
@Component
public class EnDecryptComp {
  @Value("${info.randomAesKey}")
  private String randomAesKey;
  @Value("${info.randomAesIv}")
  private String randomAesIv;
  @Value("${info.isJsonSerializerEnDecrypt}")
  private Boolean isJsonSerializerEnDecrypt;

  /**
   * An already encrypted value wins. A non-blank encrypt is returned unchanged; otherwise a
   * non-blank mes is encrypted; if both are blank it throws InitException with ECRYPT_FAIL. For
   * example, ("abc", "X") returns "X".
   */
  public String encrypt(String mes, String encrypt) throws Exception {
    String res = null;
    if (StringUtils.isNotBlank(encrypt)) {
      res = encrypt;
    } else if (StringUtils.isNotBlank(mes)) {
      res = encrypt(mes);
    } else {
      throw new InitException(InitStatus.ECRYPT_FAIL);
    }
    return res;
  }

  public String encrypt(String mes) throws Exception {
    return EnDecryptUtil.encrypt(mes, randomAesKey, randomAesIv);
  }

  public String decrypt( String content) throws Exception {
    return EnDecryptUtil.decrypt(content, randomAesKey, randomAesIv);
  }

}
