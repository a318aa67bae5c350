/*
 * Enumerates status codes, each with a message and a description, and looks them up by code.
 */
package com.callador.mm.swagger.constant;

import org.apache.commons.lang3.StringUtils;

public enum SwaStatus {

	/**
	 * JWT and login failures use M00xx codes and general errors use M10xx; msg and des can differ,
	 * e.g. AUTH_WRONG_ID shares the login-failure msg but its des names the wrong account.
	 */
	JWT_NOTFOUND("M0010", "header中無jwt-token", "header中無jwt-token"), JWT_FAIL(
			"M0011", "JWT簽章錯誤", "JWT簽章錯誤"), JWT_TIMEOUT("M0012",
			"JWT時效已過期，請重新登入", "JWT時效已過期"), JWT_DECRYPT_ERROR("M0013", "JWT解析錯誤", "JWT解析錯誤"), 
	
	AUTH_LOGINFAIL("M0020", "帳號或密碼輸入錯誤", "帳號或密碼輸入錯誤"), AUTH_WRONG_ID("M0021", "帳號或密碼輸入錯誤",
			"帳號輸入錯誤"), AUTH_WRONG_PWS("M0022", "帳號或密碼輸入錯誤", "密碼輸入錯誤"),
			
	ECRYPT_FAIL("M1001", "ecrypt fail", "加密失敗"), DECRYPT_FAIL("M1002",
			"decrypt fail", "解密失敗"), DESERIALIZE_FAIL("M1003",
			"deserialize fail", "反序列化失敗"), PAGE_NOT_FOUND("M1004",
			"頁面不存在", "page Not Found"), ERROR_AJAX("M1005", "AJAX系統錯誤",
			"AJAX Error"), REG_ADMIN_FAIL("M1006", "註冊管理者帳號失敗", "會員資料表必需為空");

	String code;
	String msg;
	String des;

	SwaStatus(String code, String msg, String des) {
		this.code = code;
		this.msg = msg;
		this.des = des;
	}

	/**
	 * Linear scan using StringUtils.equals, so a null code matches nothing; returns null when no
	 * constant matches.
	 */
	public static SwaStatus findByCode(String code) {
		for (SwaStatus vo : values()) {
			if (StringUtils.equals(vo.getCode(), code)) {
				return vo;
			}
		}
		return null;
	}

	/**
	 * Throws NullPointerException for an unknown code, because findByCode returns null; getDes
	 * behaves the same.
	 */
	public static String getMsg(String code) {
		return findByCode(code).getMsg();
	}

	public static String getDes(String code) {
		return findByCode(code).getDes();
	}

	public String getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public String getDes() {
		return des;
	}
}
