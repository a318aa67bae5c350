/*
 * Demo service whose getInitEx always throws InitException, while getRes returns a fixed string.
 */
package com.callador.mm.init.service;

import com.callador.mm.init.exception.InitException;

import org.springframework.stereotype.Service;

@Service
public class InitDemoService {
  public void getInitEx() {
    throw new InitException("test InitAjaxException");
  }

  public String getRes(){
    return "This is InitDemoService.getString";
  }
}
