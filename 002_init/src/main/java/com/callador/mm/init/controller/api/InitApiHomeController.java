/*
 * Serves a demo menu page and a set of routes under init/api that either return fixed or echoed
 * values or deliberately throw, so exception handling can be tried from a browser. Value routes
 * read from the injected InitComp and InitDemoService. Request data arrives as bound query
 * parameters or as a JSON body. Throwing routes raise checked, runtime and InitException errors,
 * either directly or from inside the service.
 */
package com.callador.mm.init.controller.api;

import com.callador.mm.init.comp.InitComp;
import com.callador.mm.init.controller.InitSuperController;
import com.callador.mm.init.exception.InitException;
import com.callador.mm.init.pojo.InitReqVo;
import com.callador.mm.init.pojo.InitResVo;
import com.callador.mm.init.service.InitDemoService;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("init/api")
public class InitApiHomeController extends InitSuperController {

  @Autowired
  InitComp initComp;
  
  @Autowired
  InitDemoService service;

  @GetMapping("/")
  public String home() throws Exception {
    // Builds the link page by hand. Because the class is a @RestController, the returned string is
    // written straight into the response body, and each link opens in a window named _demo.
    StringBuffer sb = new StringBuffer();
    sb.append("<html><body>");
    sb.append("<h2>Menu</h2>");
    sb.append(" <a href='/init/api/404NotFound' target='_demo'>404 Not Found</a><br>");
    sb.append(" <a href='/init/api/initCompTest' target='_demo'>initCompTest</a><br>");
    sb.append(" <a href='/init/api/f3ProTest' target='_demo'>f3ProTest</a><br>");
    sb.append(" <a href='/init/api/rest' target='_demo'>rest</a><br>");
    sb.append(" <a href='/init/api/reqRest' target='_demo'>reqRest</a><br>");    
    sb.append(" <a href='/init/api/errorMsg' target='_demo'>errorMsg</a><br>");
    sb.append(" <a href='/init/api/ex' target='_demo'>ex</a><br>");
    sb.append(" <a href='/init/api/runtimeEx' target='_demo'>runtimeEx</a><br>");
    sb.append(" <a href='/init/api/ajaxEx' target='_demo'>ajaxEx</a><br>");
    sb.append(" <a href='/init/api/initEx' target='_demo'>initEx</a><br>");    
    sb.append(" <a href='/init/api/serviceEx' target='_demo'>serviceEx</a><br>");
    sb.append(" <a href='/init/api/serviceExBody' target='_demo'>serviceExBody</a><br>");
    sb.append(" <a href='/init/api/serviceTest' target='_demo'>serviceTest</a><br>");
    sb.append("<body></html>");
    return sb.toString();
  }

  
  @GetMapping("initCompTest")
  public String initCompTest() throws Exception {
    // Passes on InitComp.getVal unchanged.
    return initComp.getVal();
  }
  
  
  @GetMapping("rest")
  @ResponseBody
  public InitResVo rest() throws Exception {
    InitResVo res = new InitResVo();
    res.setMsg("res demo body");
    return res;
  }
  
  @GetMapping("reqRest")
  @ResponseBody
  public InitResVo reqRest(InitReqVo req) {
    InitResVo res = new InitResVo();
    res.setMsg("GET req token = " + req.getToken() + ",key=" + req.getKey());
    return res;
  }
  
  @PostMapping("reqRest")
  @ResponseBody
  public InitResVo reqRestPost(@RequestBody InitReqVo req) {
    InitResVo res = new InitResVo();
    res.setMsg("POST req token = " + req.getToken() + ",key=" + req.getKey());
    return res;
  }
    

  @GetMapping("/errorMsg")
  public String errorMsg(Model model, HttpServletRequest req) {
    // A missing attribute gives null, which the concatenation renders as "error : null"; a
    // non-String attribute fails the cast with ClassCastException.
    String errMsg = (String) req.getAttribute("exception");
    return "error : " + errMsg;
  }

  @GetMapping("/ex")
  public String ex() throws Exception {
    throw new Exception("test Exception");
  }

  @GetMapping("/runtimeEx")
  public String runtimeEx() throws Exception {
    throw new RuntimeException("test exception");
  }
  
  @GetMapping("/ajaxEx")
  public String ajaxEx() throws Exception {
    throw new InitException("test InitAjaxException");
  }

  @GetMapping("/initEx")
  public String initEx() throws Exception {
    throw new InitException("test InitException");
  }
  
  @GetMapping("/serviceEx")
  public String serviceEx() throws Exception {
    // getInitEx always throws InitException, so the null return is never reached and the exception
    // leaves through this method.
    service.getInitEx();
    return null;
  }
  
  /**
   * Behaves like serviceEx, but declares an Object return type.
   */
  @GetMapping("/serviceExBody")
  public Object serviceExBody() throws Exception {
    service.getInitEx();
    return null;
  }
  
  @GetMapping("/serviceTest")
  public String serviceTest() throws Exception {
    return service.getRes();
  }
  

  @Override
  public String getFuncCode() {
    return "Fun00001";
  }

}
