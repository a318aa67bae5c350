/*
 * Login response built from a status. The token field starts null and is filled through the Lombok
 * setter.
 */
package com.callador.mm.swagger.model;

import com.callador.mm.init.constant.InitStatus;
import com.callador.mm.init.pojo.InitResVo;
import lombok.Data;

/**
 * @desc 登录响应，成功时带 jwt token
 */
@Data
public class LoginTokenRes extends InitResVo {
    private String token;

    public LoginTokenRes(InitStatus status) {
        super(status);
    }
}
