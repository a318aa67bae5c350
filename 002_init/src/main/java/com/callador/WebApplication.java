/*
 * Starts the Spring Boot application, with component scanning over com.callador and its
 * subpackages.
 */
package com.callador;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * WebApplication 啟動類別，掃描 com.callador 下全部模組
 */
@SpringBootApplication
public class WebApplication {

  public static void main(String[] args) {
    SpringApplication.run(WebApplication.class, args);
  }
}
