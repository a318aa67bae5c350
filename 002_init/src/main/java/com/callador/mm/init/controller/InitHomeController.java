/*
 * Demo endpoints under the init path. They cover an HTML menu linking to the others, a call to the
 * injected InitComp, response objects built from GET query parameters or a POST JSON body, a fixed
 * map, calls into InitDemoService, and several handlers that only throw to exercise error
 * handling. Because the class is a RestController, the Strings they return are written directly as
 * the response body.
 */
package com.callador.mm.init.controller;

import com.callador.mm.init.comp.InitComp;
import com.callador.mm.init.exception.InitException;
import com.callador.mm.init.pojo.InitReqVo;
import com.callador.mm.init.pojo.InitResVo;
import com.callador.mm.init.service.InitDemoService;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.util.HtmlUtils;

/**
 * InitHomeController 首頁
 * 
 */
@RestController
@RequestMapping("init")
public class InitHomeController extends InitSuperController {

  /**
   * InitConfig declares this bean as an InitCompImpl.
   */
  @Autowired
  InitComp initComp;
  @Autowired
  InitDemoService service;

  /**
   * Home
   * 
   * @return
   */
  @GetMapping({"/"})
  public String home() throws Exception {
    // The links are relative, so when the menu is served at init/ they resolve to sibling
    // endpoints under the same path. No method in this class maps 404NotFound.
    StringBuffer sb = new StringBuffer();
    sb.append("<html><body>");
    sb.append("<h2>Menu</h2>");
    sb.append(" <a href='404NotFound' target='_demo'>404 Not Found</a><br>");

    sb.append(" <a href='initCompTest' target='_demo'>initCompTest</a><br>");
    sb.append(" <a href='initProTest' target='_demo'>initProTest</a><br>");
    sb.append(" <a href='rest' target='_demo'>rest</a><br>");
    sb.append(" <a href='reqRest' target='_demo'>reqRest</a><br>");
    sb.append(" <a href='errorMsg' target='_demo'>errorMsg</a><br>");
    sb.append(" <a href='ex' target='_demo'>ex</a><br>");
    sb.append(" <a href='runtimeEx' target='_demo'>runtimeEx</a><br>");
    sb.append(" <a href='ajaxEx' target='_demo'>ajaxEx</a><br>");
    sb.append(" <a href='initEx' target='_demo'>initEx</a><br>");
    sb.append(" <a href='serviceEx' target='_demo'>serviceEx</a><br>");
    sb.append(" <a href='serviceExBody' target='_demo'>serviceExBody</a><br>");
    sb.append(" <a href='serviceTest' target='_demo'>serviceTest</a><br>");
    sb.append(" <a href='resMap' target='_demo'>resMap</a><br>");

    sb.append("<body></html>");

    return sb.toString();
  }

  /**
   * initCompTest
   * 
   * @return
   */
  @GetMapping({"initCompTest"})
  public String initCompTest() throws Exception {

    // Returns whatever the injected InitComp supplies; with InitCompImpl that is the fixed text
    // from getVal.
    return initComp.getVal();
  }


  /**
   * rest
   *
   * @return
   */
  @GetMapping({"rest"})
  @ResponseBody
  public InitResVo rest() throws Exception {

    InitResVo res = new InitResVo();
    res.setMsg("res demo body");
    return res;
  }

  
  /**
   * reqRest GET
   *
   * @return
   */
  @GetMapping({"reqRest"})
  @ResponseBody
  public InitResVo reqRest(InitReqVo req) {
 
    // The GET form binds query parameters onto InitReqVo by property name. For example,
    // ?token=t1&key=k1 gives "GET req token = t1,key=k1".
    InitResVo res = new InitResVo();
    res.setMsg("GET req token = " + req.getToken() + ",key=" + req.getKey());
    return res;
  }
  
  
  /**
   * reqRest POST
   *
   * @return
   */
  @PostMapping({"reqRest"})
  @ResponseBody
  public InitResVo reqRestPost(@RequestBody InitReqVo req) {

    
    // The POST form reads the same two fields from a JSON request body instead of query
    // parameters.
    InitResVo res = new InitResVo();
    res.setMsg("POST req token = " + req.getToken() + ",key=" + req.getKey());
    return res;
  }


  /**
   * errorMsg 錯誤回報
   * 
   * @return
   */
  @GetMapping("/errorMsg")
  public String errorMsg(Model model, @RequestParam String errMsg) {
    // errMsg is a required parameter. It is HTML-escaped before being echoed, so any markup in it
    // appears as text.
    return "error : " + HtmlUtils.htmlEscape(errMsg);
  }


  /**
   * ex test Exception
   * 
   * @return
   */
  @GetMapping("/ex")
  public String ex() throws Exception {
    // Throws a checked exception straight out of the handler, so the response comes from whatever
    // exception handling is configured, such as the /error page.
    throw new Exception("test Exception");
  }


  /**
   * runtimeEx test RuntimeException
   * 
   * @return
   */
  @GetMapping("/runtimeEx")
  public String runtimeEx() throws Exception {
    // Same as ex, but with an unchecked exception.
    throw new RuntimeException("test exception");
  }

  /**
   * ajaxEx test InitAjaxException
   * 
   * @return
   */
  @GetMapping("/ajaxEx")
  public String ajaxEx() throws Exception {
    // Throws the same InitException type as initEx; only the message differs.
    throw new InitException("test InitAjaxException");
  }

  /**
   * initEx test InitException
   * 
   * @return
   */
  @GetMapping("/initEx")
  public String initEx() throws Exception {
    throw new InitException("test InitException");
  }

  /**
   * serviceEx test InitException
   * 
   * @return
   */
  @GetMapping("/serviceEx")
  public String serviceEx() throws Exception {

    // The response depends on getInitEx throwing. If it returns normally, this handler returns
    // null and no body text.
    service.getInitEx();
    return null;
  }

  /**
   * serviceExBody test InitException
   * 
   * @return
   */
  @GetMapping("/serviceExBody")
  @ResponseBody
  public Object serviceExBody() throws Exception {

    // This text is returned only if getInitEx completes without throwing.
    service.getInitEx();
    return "demo serviceExBody";
  }


  @ResponseBody
  @GetMapping("/resMap")
  public Map<String, String> resMap() throws Exception {
    // A HashMap, so the order of the JSON keys is not fixed.
    HashMap<String, String> map = new HashMap<>();
    map.put("name", "test1");
    map.put("sex", "male");
    map.put("address", "1324");
    map.put("old", "123");
    return map;
  }

  @GetMapping("/serviceTest")
  @ResponseBody
  public String serviceTest() throws Exception {

    return service.getRes();

  }

  /**
   * The function code this controller supplies to satisfy InitSuperController.
   */
  @Override
  public String getFuncCode() {
    return "Fun00001";
  }
}
