/*
 * Request values holding a token and a key.
 */
package com.callador.mm.init.pojo;

import lombok.Data;

/**
 * InitReqVo 請求參數
 */
@Data
public class InitReqVo {
  private String token;
  private String key;
}
