/*
 * Converts between objects, JSON text and string-keyed maps through one shared JsonMapper, so
 * every conversion uses the same settings. Each method hands its arguments straight to that
 * mapper.
 */
package com.callador.mm.init.util;

import com.callador.mm.init.json.JsonMapper;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.Map;

/**
 * JSON 轉換，使用 {@link JsonMapper} 的設定
 */
public class JsonUtil {

  private static final JsonMapper MAPPER = new JsonMapper();

  /**
   * The anonymous subclass keeps the generic Map type at runtime, so conversions yield Map<String,
   * Object> rather than a raw map.
   */
  private static final TypeReference<Map<String, Object>> MAP_TYPE = new TypeReference<Map<String, Object>>() {};

  /**
   * Indented JSON; a value that cannot be written throws IllegalArgumentException.
   */
  public static String writePrettyPrinter(Object obj) {
    try {
      return MAPPER.writerWithDefaultPrettyPrinter().writeValueAsString(obj);
    } catch (JsonProcessingException e) {
      // Wrapping the checked exception lets callers use the method without a try block.
      throw new IllegalArgumentException(e);
    }
  }

  public static String objectToJson(Object obj) throws JsonProcessingException {
    return MAPPER.writeValueAsString(obj);
  }

  public static <T> T mapToObject(Map<String, Object> map, Class<T> clazz) {
    // convertValue maps the fields directly without producing JSON text first.
    return MAPPER.convertValue(map, clazz);
  }

  public static Map<String, Object> objectToMap(Object obj) {
    return MAPPER.convertValue(obj, MAP_TYPE);
  }

  public static Map<String, Object> jsonToMap(String json) throws JsonProcessingException {
    return MAPPER.readValue(json, MAP_TYPE);
  }
}
