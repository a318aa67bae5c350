/*
 * Response base whose code and message come from InitConst.InitStatus rather than InitStatus.
 */
package com.callador.mm.init.pojo;

import com.callador.mm.init.constant.InitConst;

/**
 * ResVo 回應內容，狀態取自 {@link InitConst.InitStatus}
 */
public class ResVo extends InitResVo {

  public ResVo(InitConst.InitStatus status) {
    setCode(status.getCode());
    setMsg(status.getMsg());
  }
}
