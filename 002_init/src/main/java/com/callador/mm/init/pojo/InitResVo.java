package com.callador.mm.init.pojo;

import com.callador.mm.init.constant.InitStatus;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * InitResVo 回應內容：code 與 msg
 */
@Data
@NoArgsConstructor
public class InitResVo {
  private String code;
  private String msg;

  public InitResVo(InitStatus status) {
    status(status);
  }

  /**
   * Sets code and msg to SUCCESS.
   */
  public void isSuccess() {
    status(InitStatus.SUCCESS);
  }

  /**
   * Sets code and msg to FAIL.
   */
  public void isFail() {
    status(InitStatus.FAIL);
  }

  private void status(InitStatus status) {
    this.code = status.getCode();
    this.msg = status.getMsg();
  }
}
