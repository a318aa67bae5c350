/*
 * Gives subclasses a shared model attribute. Before each handler of a subclass controller, Spring
 * calls populate, which maps all request headers into a HeaderReq. The result is stored under the
 * name reqHeader so handler parameters can bind it.
 */
package com.callador.mm.swagger.controller;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.callador.mm.init.util.JsonUtil;
import com.callador.mm.swagger.model.HeaderReq;

import java.io.IOException;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestHeader;

import springfox.documentation.annotations.ApiIgnore;

/**
 * API base contoller
 */
public abstract class SwaBaseController {
	private static final Logger LOGGER = LoggerFactory
			.getLogger(SwaBaseController.class);

	/**
	 * 取出base header資料
	 */
	@ModelAttribute(value = "reqHeader")
	public HeaderReq populate(
			@ApiIgnore @RequestHeader Map<String, Object> headers) throws JsonParseException, JsonMappingException, IOException {
		// 只記錄header名稱，避免token寫入log
		LOGGER.debug("headers:{}", headers.keySet());
		// JsonUtil converts the header map to HeaderReq, and the declared parse and mapping
		// exceptions propagate before any handler runs.
		return JsonUtil.mapToObject(headers, HeaderReq.class);
	}

}
