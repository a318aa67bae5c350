/*
 * Login response on ResVo. The token constructor marks the result SUCCESS, while the status
 * constructor leaves the token null.
 */
package com.callador.mm.swagger.model;

import com.callador.mm.init.constant.InitConst;
import com.callador.mm.init.pojo.ResVo;
import lombok.Data;

/**
 * @desc 登录响应，成功时带 jwt token
 */
@Data
public class SwaLoginRes extends ResVo {
    private String token;

    public SwaLoginRes(String token) {
        super(InitConst.InitStatus.SUCCESS);
        this.token = token;
    }

    public SwaLoginRes(InitConst.InitStatus status) {
        super(status);
    }
}
