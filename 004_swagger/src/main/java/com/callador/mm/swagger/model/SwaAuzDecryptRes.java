/*
 * Response to a JWT token parse request, carrying the parsed text in auzDecrypt on top of
 * InitResVo.
 */
package com.callador.mm.swagger.model;

import com.callador.mm.init.constant.InitStatus;
import com.callador.mm.init.pojo.InitResVo;
import lombok.Data;

/**
 * @desc swagger jwt token 解析响应
 */
@Data
public class SwaAuzDecryptRes extends InitResVo {
    private String auzDecrypt;

    /**
     * Calls isFail() here; the string constructor calls isSuccess() instead.
     */
    public SwaAuzDecryptRes() {
        super.isFail();
    }

    public SwaAuzDecryptRes(InitStatus err) {
        super(err);
    }

    public SwaAuzDecryptRes(String auzDecrypt) {
        super.isSuccess();
        this.auzDecrypt = auzDecrypt;
    }
}
