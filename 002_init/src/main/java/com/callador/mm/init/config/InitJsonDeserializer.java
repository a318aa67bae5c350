/*
 * Jackson deserializer for string values. When info.isJsonSerializerEnDecrypt is true it decrypts
 * each incoming string through EnDecryptUtil with the configured key and IV; otherwise it passes
 * the string through. It pairs with InitJsonSerialize, which encrypts using the same three
 * properties.
 */
package com.callador.mm.init.config;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.callador.mm.init.constant.InitStatus;
import com.callador.mm.init.exception.InitException;
import com.callador.mm.init.util.EnDecryptUtil;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

/**
 * Custom JSON deserializer, decrypts string values when enabled
 */
public class InitJsonDeserializer extends JsonDeserializer<String> {
  private static final Logger LOGGER = LoggerFactory.getLogger(InitJsonDeserializer.class);

  @Value("${info.randomAesKey}")
  private String randomAesKey;
  @Value("${info.randomAesIv}")
  private String randomAesIv;
  @Value("${info.isJsonSerializerEnDecrypt}")
  private Boolean isJsonSerializerEnDecrypt;

  @Override
  public String deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JsonProcessingException {
    String value = p.getValueAsString();

    try {
      // With the flag off, the raw value is returned before any decryption is attempted.
      if (!isJsonSerializerEnDecrypt) {
        return value;
      }
      return EnDecryptUtil.decrypt(value, randomAesKey, randomAesIv);
    } catch (Exception e) {
      LOGGER.error("Error :", e);
      throw new InitException(InitStatus.DECRYPT_FAIL);
    }
  }

}
