/*
 * Base class for controllers: each subclass supplies a function code, and dealErrorMsg puts a
 * generic InitException into the model under the "exception" key.
 */
package com.callador.mm.init.controller;

import com.callador.mm.init.constant.Const;
import com.callador.mm.init.exception.InitException;

import org.springframework.ui.Model;

/**
 * InitSuperController：controller 基底類別<br>
 * 1. function code<br>
 * 2. error msg<br>
 */
public abstract class InitSuperController {
  
  public abstract String getFuncCode();

  protected void dealErrorMsg(Model model) {
    InitException ex = new InitException("系統錯誤");
    model.addAttribute(Const.EXCEPTION, ex);
  }
}
