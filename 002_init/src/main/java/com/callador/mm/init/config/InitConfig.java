/*
 * Spring configuration that registers InitCompImpl as the InitComp bean and, once the application
 * reports it is ready, logs the build time and the host path.
 */
package com.callador.mm.init.config;

import com.callador.mm.init.comp.InitComp;
import com.callador.mm.init.comp.InitCompImpl;
import com.callador.mm.init.util.DateUtil;
import com.callador.mm.init.util.HostUtil;

import java.net.UnknownHostException;
import java.text.ParseException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.event.EventListener;

@Configuration
public class InitConfig {
  private static final Logger LOGGER = LoggerFactory.getLogger(InitConfig.class);
  @Value("${server.servlet.context-path}")
  private String contextPath;
  @Value("${server.port}")
  private String port;
  @Value("${info.buildTimeUtc}")
  private String buildTimeUtc;

  @Bean
  public InitComp initComp() {
    return new InitCompImpl();
  }


  /**
   * Runs on ApplicationReadyEvent, after the context has fully started. The UTC string from
   * info.buildTimeUtc is converted by DateUtil into the YYYYMMDDHHMM format before it is logged.
   */
  @EventListener(ApplicationReadyEvent.class)
  public void doSomethingAfterStartup() {
    /*
     * 啟動完後才執行的程序
     */
    String buildTimeGMT8;
    try {
      buildTimeGMT8 = DateUtil.getUTCStringConvertLoaclDateFormat(buildTimeUtc, DateUtil.YYYYMMDDHHMM);
      LOGGER.info("buildTime:{}", buildTimeGMT8);
      LOGGER.info("Host Path:{}", HostUtil.getHostPath(contextPath, port));
    } catch (ParseException | UnknownHostException e) {
      LOGGER.error("error:{}", e);

    }
  }

}
