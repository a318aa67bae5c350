/*
 * Applies the same lenient settings as JsonMapper: nulls omitted, fixed date pattern, single
 * quotes allowed, unknown fields and empty beans tolerated. It also switches off annotation
 * processing.
 */
package com.callador.mm.init.json;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.text.SimpleDateFormat;

// 组态一
public class JsonWithOutAnnotationMapper extends ObjectMapper {

	private static final long serialVersionUID = 1L;

	public JsonWithOutAnnotationMapper() {
		super();// 默认的一些配置
		this.setSerializationInclusion(JsonInclude.Include.NON_NULL);// 序列化时不输出 null 字段
		this.setDateFormat(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss"));// Date序列化时候日期的处理格式

		// 其他的属性定义相关
		this.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);// 支持使用单引号
		this.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);// 失败处理
		this.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);// 序列化处理
		// With USE_ANNOTATIONS disabled, Jackson annotations on mapped classes are ignored, so
		// names and inclusion follow plain bean properties.
		this.disable(MapperFeature.USE_ANNOTATIONS);//不取得Annotation
	}
}
