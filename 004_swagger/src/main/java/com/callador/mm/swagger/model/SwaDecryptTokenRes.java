/*
 * Token decrypt response that only forwards an InitStatus to BasicRes.
 */
package com.callador.mm.swagger.model;

import com.callador.mm.init.constant.InitStatus;

public class SwaDecryptTokenRes extends BasicRes {
    public SwaDecryptTokenRes(InitStatus status) {
        super(status);
    }
}
