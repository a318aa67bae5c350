/*
 * Unchecked exception that carries a status code alongside its message. The status constructors
 * copy the code and message from either status enum, while the message-only constructor leaves the
 * code null.
 */
package com.callador.mm.init.exception;

import com.callador.mm.init.constant.InitConst;
import com.callador.mm.init.constant.InitStatus;

/**
 * InitException 系統例外，帶狀態代碼與訊息
 */
public class InitException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  private final String code;

  public InitException(String message) {
    this(null, message);
  }

  public InitException(InitStatus status) {
    this(status.getCode(), status.getMsg());
  }

  public InitException(InitConst.InitStatus status) {
    this(status.getCode(), status.getMsg());
  }

  private InitException(String code, String message) {
    super(message);
    this.code = code;
  }

  public String getCode() {
    return this.code;
  }
}
