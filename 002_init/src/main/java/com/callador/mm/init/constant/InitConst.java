/*
 * Holds shared status codes and result constants; InitStatus pairs each code with a user message
 * and a description, and its static helpers look entries up by code.
 */
package com.callador.mm.init.constant;

import org.apache.commons.lang3.StringUtils;
import org.springframework.http.HttpStatus;

/**
 * 系統預設參數
 */
public class InitConst {
    
    public enum InitStatus {
        /**
         * ERROR_500 and ERROR_404 take their description from Spring's HTTP reason phrase, such as
         * "Internal Server Error".
         */
        ERROR_500("M0001", "系統錯誤", HttpStatus.INTERNAL_SERVER_ERROR.getReasonPhrase()),
        ERROR_404("M0002", "頁面不存在", HttpStatus.NOT_FOUND.getReasonPhrase()),
        
        JWT_NOTFOUND("M0010", "header中無jwt-token", "header中無jwt-token"),
        JWT_FAIL("M0011", "JWT簽章錯誤", "JWT簽章錯誤"),
        JWT_TIMEOUT("M0012", "JWT時效已過期，請重新登入", "JWT時效已過期"),
        JWT_DECRYPT_ERROR("M0013", "JWT解析錯誤", "JWT解析錯誤"),
        
        AUTH_LOGINFAIL("M0020", "帳號或密碼輸入錯誤", "帳號或密碼輸入錯誤"),
        /**
         * The wrong-ID and wrong-password cases share one msg with AUTH_LOGINFAIL; only des tells
         * them apart.
         */
        AUTH_WRONG_ID("M0021", "帳號或密碼輸入錯誤", "帳號輸入錯誤"),
        AUTH_WRONG_PWS("M0022", "帳號或密碼輸入錯誤", "密碼輸入錯誤"),
        
        ECRYPT_FAIL("M1001", "ecrypt fail", "加密失敗"),
        DECRYPT_FAIL("M1002", "decrypt fail", "解密失敗"),
        DESERIALIZE_FAIL("M1003", "deserialize fail", "反序列化失敗"),
        PAGE_NOT_FOUND("M1004", "頁面不存在", "page Not Found"),
        ERROR_AJAX("M1005", "AJAX系統錯誤", "AJAX Error"),
        REG_ADMIN_FAIL("M1006", "註冊管理者帳號失敗",  "會員資料表必需為空"),

        /*通用status*/
        FAIL("M9998", "執行失敗", "fail"),
        SUCCESS("M0000", "執行成功", "success"),
        ERROR("M9999", "系統錯誤", "未知的系統錯誤"),;

        InitStatus(String code, String msg, String des) {
            this.code = code;
            this.msg = msg;
            this.des = des;
        }

        /**
         * Scans every constant in declaration order; StringUtils.equals tolerates null, so a null
         * or unknown code returns null.
         */
        public static InitStatus findByCode(String code) {
            for (InitStatus vo : InitStatus.values()) {
                if (StringUtils.equals(vo.getCode(), code)) {
                    return vo;
                }
            }
            return null;
        }

        /**
         * An unknown code makes findByCode return null, so this call then throws
         * NullPointerException.
         */
        public static String getMsg(String code) {
            return InitStatus.findByCode(code).getMsg();
        }
        
        /**
         * Uses the same lookup as getMsg and fails the same way on an unknown code.
         */
        public static String getDes(String code) {
            return InitStatus.findByCode(code).getDes();
        }

        //属性
        String code;
        /**
         * These fields are package-private and not final; read them through the getters.
         */
        String msg;
        String des;

        //get方法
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


    /**
     * ok通用回傳結果
     */
    public static final String RESULTOK = "OK";
    /**
     * 錯誤通用回傳結果
     */
    public static final String RESULTERR = "ERR";
    /**
     * 通用回傳結果訊息
     */
    public static final String RESULTMSG = "msg";
}
