/*
 * Handles requests forwarded to /error and returns a plain HTML page. For 401, 404 and 403 it
 * shows only the code and reason phrase. For any other or missing code it gathers the servlet
 * forward, include and error request attributes, converts each to text with
 * JsonUtil.writePrettyPrinter, logs the exception, and shows all of them with HTML-escaped values.
 */
package com.callador.mm.init.controller;

import com.callador.mm.init.util.JsonUtil;

import java.util.Arrays;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.web.servlet.error.ErrorController;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.util.HtmlUtils;

/**
 * error controller
 */
@Controller
@ControllerAdvice
public class InitErrorController implements ErrorController {
  private static final Logger LOGGER = LoggerFactory.getLogger(InitErrorController.class);

  @RequestMapping("/error")
  @ResponseBody
  public String handleError(HttpServletRequest httpRequest) {
    String ERROR_STATUS_MSG = "";
    // The servlet container sets this when it forwards an error. It is null when /error is
    // requested directly, and then none of the special statuses matches.
    Integer ERROR_STATUS_CODE = (Integer) httpRequest.getAttribute("javax.servlet.error.status_code");
    //判斷 特殊錯誤 做客製化處理
    HttpStatus status = Arrays.asList(HttpStatus.UNAUTHORIZED, HttpStatus.NOT_FOUND, HttpStatus.FORBIDDEN).stream()
        .filter(candidate -> Objects.equals(candidate.value(), ERROR_STATUS_CODE)).findFirst().orElse(null);
    // status is set only when the code equals one of the three listed values. For example, 404
    // gives "ERROR_STATUS_MSG: 404 Not Found", while 500 falls through to the detailed page.
    if (status != null) {
      ERROR_STATUS_MSG = status.value() + " " + status.getReasonPhrase();

      StringBuffer sb = new StringBuffer();
      sb.append("<html><body>");
      sb.append("<h2>Error Page</h2>");
      sb.append(" <div>ERROR_STATUS_MSG: %s</div>");
      sb.append("<body></html>");
      // There is one placeholder, filled from a status number and a fixed reason phrase, so no
      // escaping is applied here.
      return String.format(sb.toString(), ERROR_STATUS_MSG);

     
    }  else {
      // The forward attributes describe the request as it was before the container dispatched it
      // to the error page.
      String FORWARD_REQUEST_URI = JsonUtil.writePrettyPrinter(httpRequest.getAttribute("javax.servlet.forward.request_uri"));
      String FORWARD_CONTEXT_PATH = JsonUtil.writePrettyPrinter(httpRequest.getAttribute("javax.servlet.forward.context_path"));
      String FORWARD_MAPPING = JsonUtil.writePrettyPrinter(httpRequest.getAttribute("javax.servlet.forward.mapping"));
      String FORWARD_PATH_INFO = JsonUtil.writePrettyPrinter(httpRequest.getAttribute("javax.servlet.forward.path_info"));
      String FORWARD_SERVLET_PATH = JsonUtil.writePrettyPrinter(httpRequest.getAttribute("javax.servlet.forward.servlet_path"));
      String FORWARD_QUERY_STRING = JsonUtil.writePrettyPrinter(httpRequest.getAttribute("javax.servlet.forward.query_string"));

      // The container sets the include attributes only during an include dispatch, so here they
      // can be absent.
      String INCLUDE_REQUEST_URI = JsonUtil.writePrettyPrinter(httpRequest.getAttribute("javax.servlet.include.request_uri"));
      String INCLUDE_CONTEXT_PATH = JsonUtil.writePrettyPrinter(httpRequest.getAttribute("javax.servlet.include.context_path"));
      String INCLUDE_PATH_INFO = JsonUtil.writePrettyPrinter(httpRequest.getAttribute("javax.servlet.include.path_info"));
      String INCLUDE_MAPPING = JsonUtil.writePrettyPrinter(httpRequest.getAttribute("javax.servlet.include.mapping"));
      String INCLUDE_SERVLET_PATH = JsonUtil.writePrettyPrinter(httpRequest.getAttribute("javax.servlet.include.servlet_path"));
      String INCLUDE_QUERY_STRING = JsonUtil.writePrettyPrinter(httpRequest.getAttribute("javax.servlet.include.query_string"));

      // The exception is logged before the page is built, so its stack trace reaches the log as
      // well as the response.
      Exception exception = (Exception) httpRequest.getAttribute("javax.servlet.error.exception");
      LOGGER.error("Exception:{}", exception);
      String ERROR_EXCEPTION = ExceptionUtils.getStackTrace(exception);
      String ERROR_EXCEPTION_TYPE = JsonUtil.writePrettyPrinter(httpRequest.getAttribute("javax.servlet.error.exception_type"));
      String ERROR_MESSAGE = JsonUtil.writePrettyPrinter(httpRequest.getAttribute("javax.servlet.error.message"));

      String ERROR_REQUEST_URI = JsonUtil.writePrettyPrinter(httpRequest.getAttribute("javax.servlet.error.request_uri"));
      String ERROR_SERVLET_NAME = JsonUtil.writePrettyPrinter(httpRequest.getAttribute("javax.servlet.error.servlet_name"));

      try {
        // HttpStatus.valueOf throws IllegalArgumentException for codes it does not know, and a
        // missing code (the error path requested directly) can't be unboxed. The message then
        // stays empty and only the number, or null, is shown.
        status = HttpStatus.valueOf(ERROR_STATUS_CODE);
        ERROR_STATUS_MSG = ERROR_STATUS_CODE + " " + status.getReasonPhrase();
      } catch (IllegalArgumentException | NullPointerException ex) {
        LOGGER.error("Exception:{}", ex);
      }
      // The template has nineteen %s slots that String.format fills by position. The argument list
      // below must follow the order of these div lines: a line added without its argument shifts
      // every later value, and format fails once arguments run out.
      StringBuffer sb = new StringBuffer();
      sb.append("<html><body>");
      sb.append("<h2>Error Page</h2>");
      sb.append(" <div>ERROR_STATUS_CODE: %s</div>");
      sb.append(" <div>ERROR_STATUS_MSG: %s</div>");
      sb.append(" <div>FORWARD_REQUEST_URI: %s</div>");
      sb.append(" <div>FORWARD_CONTEXT_PATH: %s</div>");
      sb.append(" <div>FORWARD_MAPPING: %s</div>");
      sb.append(" <div>FORWARD_PATH_INFO: %s</div>");
      sb.append(" <div>FORWARD_SERVLET_PATH: %s</div>");
      sb.append(" <div>FORWARD_QUERY_STRING: %s</div>");
      sb.append(" <div>INCLUDE_REQUEST_URI: %s</div>");
      sb.append(" <div>INCLUDE_CONTEXT_PATH: %s</div>");
      sb.append(" <div>INCLUDE_PATH_INFO: %s</div>");
      sb.append(" <div>INCLUDE_MAPPING: %s</div>");
      sb.append(" <div>INCLUDE_SERVLET_PATH: %s</div>");
      sb.append(" <div>INCLUDE_QUERY_STRING: %s</div>");
     
      sb.append(" <div>ERROR_MESSAGE: %s</div>");
      sb.append(" <div>ERROR_REQUEST_URI: %s</div>");
      sb.append(" <div>ERROR_SERVLET_NAME: %s</div>");
      sb.append(" <div>ERROR_EXCEPTION_TYPE: %s</div>");
      sb.append(" <div>ERROR_EXCEPTION: %s</div>");
      sb.append("<body></html>");
      // Every value except the integer code passes through escapeHtml, so request text such as a
      // query string containing <script> is shown as text. A null status code prints as "null".
      return String.format(sb.toString(), ERROR_STATUS_CODE, escapeHtml(ERROR_STATUS_MSG) ,
          escapeHtml(FORWARD_REQUEST_URI), escapeHtml(FORWARD_CONTEXT_PATH), escapeHtml(FORWARD_MAPPING),
          escapeHtml(FORWARD_PATH_INFO), escapeHtml(FORWARD_SERVLET_PATH), escapeHtml(FORWARD_QUERY_STRING) ,
          escapeHtml(INCLUDE_REQUEST_URI), escapeHtml(INCLUDE_CONTEXT_PATH), escapeHtml(INCLUDE_PATH_INFO),
          escapeHtml(INCLUDE_MAPPING), escapeHtml(INCLUDE_SERVLET_PATH), escapeHtml(INCLUDE_QUERY_STRING) ,
          escapeHtml(ERROR_MESSAGE), escapeHtml(ERROR_REQUEST_URI), escapeHtml(ERROR_SERVLET_NAME),
          escapeHtml(ERROR_EXCEPTION_TYPE), escapeHtml(ERROR_EXCEPTION));
    }
  }

  /**
   * Null is returned as null rather than escaped, and String.format then prints it as "null".
   */
  private static String escapeHtml(String value) {
    return value == null ? null : HtmlUtils.htmlEscape(value);
  }

  /**
   * Returns the same path that handleError is mapped to.
   */
  public String getErrorPath() {
    return "/error";
  }
}
