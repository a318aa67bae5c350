/*
 * Answers a GET on the mbs path with a fixed greeting, without touching any service or database.
 */
package com.callador.mm.mybatis.controller;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("mbs")
public class MbsHomeController {

    @GetMapping("/")
    public String home() throws Exception {
        return "Hello,World!";
    }
}
