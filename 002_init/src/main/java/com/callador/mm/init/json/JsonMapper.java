/*
 * Configures an ObjectMapper subclass for lenient JSON. Null fields are left out of output, and
 * Dates are written as yyyy/MM/dd HH:mm:ss. Single-quoted input is accepted.
 */
package com.callador.mm.init.json;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.text.SimpleDateFormat;

// 組態一
public class JsonMapper extends ObjectMapper {

  private static final long serialVersionUID = 1L;

  public JsonMapper() {
    super();
    this.setSerializationInclusion(JsonInclude.Include.NON_NULL);// 序列化時不輸出 null 欄位
    this.setDateFormat(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss"));// Date序列化時候日期的處理格式

    // 其他的屬性定義相關
    this.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);// 支持使用單引號
    // JSON fields with no matching Java property are skipped instead of raising an error.
    this.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);// 失敗處理
    // Objects with no serializable properties are written as {} instead of throwing.
    this.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);// 序列化處理
  }
}
