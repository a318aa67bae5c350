/*
 * Login request body; loginId and loginPwd are marked required in the Swagger model, the other
 * fields are not.
 */
package com.callador.mm.swagger.model;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @desc 登录请求
 */
@Data
public class SwaLoginReq {
    @ApiModelProperty(required = true)
    private String loginId;
    @ApiModelProperty(required = true)
    private String loginPwd;
    private String account;
    // password for decrypt
    private String codeDec;
    private String codeEnc;
}
