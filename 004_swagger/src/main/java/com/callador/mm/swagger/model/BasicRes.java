/*
 * Response that carries only the status passed to the InitResVo constructor, with no extra fields.
 */
package com.callador.mm.swagger.model;

import com.callador.mm.init.constant.InitStatus;
import com.callador.mm.init.pojo.InitResVo;

public class BasicRes extends InitResVo {

    public BasicRes(InitStatus status) {
        super(status);
    }
}
