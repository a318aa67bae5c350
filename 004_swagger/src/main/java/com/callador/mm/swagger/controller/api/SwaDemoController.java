/*
 * Demo endpoints under api/demo that walk through the JWT flow: loginToken issues a token,
 * decryptJwt decodes one taken from the body, and webInfo decodes the one sent in the header. The
 * class-level VaildAuth makes the aspect check the token on public methods. Every endpoint except
 * webInfo opts out with VaildAuthIgnore, so webInfo is the only one that needs a valid header
 * token. SwaggerException throws on purpose, to show how an error response is produced.
 */
package com.callador.mm.swagger.controller.api;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.callador.mm.init.constant.InitStatus;
import com.callador.mm.init.exception.InitException;
import com.callador.mm.init.pojo.InitResVo;
import com.callador.mm.init.util.JsonUtil;
import com.callador.mm.init.util.JwtUtil;
import com.callador.mm.swagger.annotation.VaildAuth;
import com.callador.mm.swagger.annotation.VaildAuthIgnore;
import com.callador.mm.swagger.controller.SwaBaseController;
import com.callador.mm.swagger.model.DemoRes;
import com.callador.mm.swagger.model.HeaderReq;
import com.callador.mm.swagger.model.LoginTokenRes;
import com.callador.mm.swagger.model.SwaDecryptTokenReq;
import com.callador.mm.swagger.model.SwaLoginReq;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

@VaildAuth
@RestController
@RequestMapping(value = "api/demo")
public class SwaDemoController extends SwaBaseController {

	/**
	 * Reads the same info.jwtSecret property as the aspect, so the tokens issued here pass its
	 * check.
	 */
	@Value("${info.jwtSecret}")
	private String jwtSecret;

	@Value("${info.jwtTimeOut}")
	private Integer jwtTimeOut;

	@Value("${info.jwtKeyPrefix}")
	private String jwtKeyPrefix;

	// =========== basic example =============

	@VaildAuthIgnore
	@GetMapping(value = "/demo")
	public DemoRes demo() throws Exception {
		// Fixed demo values; no token is needed.
		DemoRes res = new DemoRes(InitStatus.SUCCESS);
		res.setName("1234");
		res.setAddress("12341234");
		res.setOld("1234");
		return res;
	}

	// =========== create token example =============

	/**
	 * 登入並建立JwtToken
	 */
	@VaildAuthIgnore
	@PostMapping(value = "/loginToken")
	public LoginTokenRes loginToken(@RequestBody SwaLoginReq req) throws JsonParseException, JsonMappingException, IOException {
		// demo ID/PWS
		if (!StringUtils.equals(req.getLoginPwd(), req.getLoginId() + "123")) {
			// Demo rule: the password must equal the login id followed by 123, e.g. id user1 needs
			// user1123; a null id concatenates as "null", so the expected password becomes
			// null123.
			return new LoginTokenRes(InitStatus.AUTH_LOGINFAIL);
		}
		LoginTokenRes res = new LoginTokenRes(InitStatus.SUCCESS);
		// This map, serialized to JSON, becomes the token content; decryptJwt later turns it back
		// into map entries.
		Map<String, Object> tokenMap = new HashMap<>();
		tokenMap.put("loginId", req.getLoginId());
		tokenMap.put("demo", "123");
		// Signed with the configured secret and timeout, the same values webInfo and the aspect
		// use to decode.
		String token = JwtUtil.encryption(JsonUtil.objectToJson(tokenMap), jwtSecret, jwtTimeOut);
		res.setToken(token);
		return res;
	}

	/**
	 * 解開JwtToken
	 */
	@VaildAuthIgnore
	@ResponseBody
	@PostMapping(value = "/decryptJwt")
	public Object decryptToken(@RequestBody SwaDecryptTokenReq req,
			@ApiIgnore @ModelAttribute(value = "reqHeader") HeaderReq reqHeader) throws JsonParseException, JsonMappingException, JsonProcessingException, IOException {

		// 產生responseVO類別
		Map<String, Object> resMap = JsonUtil.objectToMap(new InitResVo(InitStatus.SUCCESS));

		// Unlike webInfo, no prefix is passed here, so the token goes in exactly as loginToken
		// returns it.
		String decryptToken = JwtUtil.decrypt(req.getToken(), jwtSecret);
		// Decoded keys such as loginId and demo are merged into the success map and overwrite any
		// field with the same name.
		resMap.putAll(JsonUtil.jsonToMap(decryptToken));
		return resMap;
	}

	// ========= read token from header ==============
	/**
	 * 從base header的Authorization讀取JwtToken
	 */
	@ResponseBody
	@PostMapping(value = "/webInfo")
	public Object webInfo(
			@ApiIgnore @ModelAttribute(value = "reqHeader") HeaderReq reqHeader) throws JsonParseException, JsonMappingException, JsonProcessingException, IOException {
		// 產生responseVO類別
		Map<String, Object> resMap = JsonUtil.objectToMap(new InitResVo(InitStatus.SUCCESS));

		// Decoded again from the authorization value in reqHeader, with the prefix, after the
		// aspect's check has already passed.
		resMap.put("decryptToken", JwtUtil.decryptWithPrefix(reqHeader.getAuthorization(),
				jwtKeyPrefix, jwtSecret));
		return resMap;
	}

	// ============ handler exception from swagger response ==================

	@VaildAuthIgnore
	@PostMapping(value = "/SwaggerException")
	public Object SwaggerException() {
		// Always throws and builds no body here, so whatever handles InitException decides the
		// reply.
		throw new InitException(InitStatus.ERROR);
	}
}
