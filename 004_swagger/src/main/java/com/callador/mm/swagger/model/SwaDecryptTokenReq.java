package com.callador.mm.swagger.model;

import lombok.Data;

/**
 * @desc jwt token 解析请求
 */
@Data
public class SwaDecryptTokenReq {
    private String token;
}
