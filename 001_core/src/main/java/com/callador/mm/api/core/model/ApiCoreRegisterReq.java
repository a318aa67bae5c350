/*
 * Request body that wraps a single UserVo for both registration endpoints.
 */
package com.callador.mm.api.core.model;

import com.callador.mm.api.core.pojo.UserVo;

@lombok.Data
public class ApiCoreRegisterReq {
    private UserVo userVo;
}
