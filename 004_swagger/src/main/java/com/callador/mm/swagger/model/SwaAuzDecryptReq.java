package com.callador.mm.swagger.model;

import lombok.Data;

/**
 * @desc swagger jwt token 解析请求
 */
@Data
public class SwaAuzDecryptReq {
    /**
     * Token to decode; nothing here checks it, so it may be null or empty.
     */
    private String jwtToken;
}
