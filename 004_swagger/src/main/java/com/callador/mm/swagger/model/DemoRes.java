/*
 * Demo response that adds name, address and old fields to the status given at construction. Lombok
 * supplies the accessors.
 */
package com.callador.mm.swagger.model;

import com.callador.mm.init.constant.InitStatus;
import com.callador.mm.init.pojo.InitResVo;
import lombok.Data;

/**
 * @desc demo 响应
 */
@Data
public class DemoRes extends InitResVo {
    private String name;
    private String address;
    private String old;

    public DemoRes(InitStatus status) {
        super(status);
    }
}
