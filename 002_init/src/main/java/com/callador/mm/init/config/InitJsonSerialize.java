/*
 * Jackson serializer for strings that writes them encrypted with the configured key and IV when
 * info.isJsonSerializerEnDecrypt is true. It is the counterpart of InitJsonDeserializer.
 */
package com.callador.mm.init.config;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.callador.mm.init.constant.InitStatus;
import com.callador.mm.init.exception.InitException;
import com.callador.mm.init.util.EnDecryptUtil;

import java.io.IOException;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Value;

/**
 * Custom JSON serialization
 * <p>
 * 
 */
public class InitJsonSerialize extends JsonSerializer<String> {

  @Value("${info.randomAesKey}")
  private String randomAesKey;
  @Value("${info.randomAesIv}")
  private String randomAesIv;
  @Value("${info.isJsonSerializerEnDecrypt}")
  private Boolean isJsonSerializerEnDecrypt;

  @Override
  public void serialize(String value, JsonGenerator jsonGenerator, SerializerProvider serializers)
      throws IOException {

    try {

      // Encryption needs both the flag and a non-empty value, so null and "" are written unchanged
      // even when encryption is on.
      if (isJsonSerializerEnDecrypt && StringUtils.isNotEmpty(value)) {
        String newValue = EnDecryptUtil.encrypt(value, randomAesKey, randomAesIv);
        jsonGenerator.writeString(newValue);
      } else {
        jsonGenerator.writeString(value);
      }
    } catch (Exception e) {
      throw new InitException(InitStatus.ECRYPT_FAIL);
    }
  }
}
