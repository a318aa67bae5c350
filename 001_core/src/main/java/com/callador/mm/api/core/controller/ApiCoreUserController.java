/*
 * Exposes GET endpoints that run fixed MbsUserService operations with no request input: a lookup
 * by a hard-coded name, an insert, a money change and a delete. Each write is followed by
 * selectAllUser, so the response shows the whole table after the change.
 */
package com.callador.mm.api.core.controller;

import com.callador.mm.mybatis.entity.User;
import com.callador.mm.mybatis.service.MbsUserService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("api/coreUser")
/**
 * 测试 mybatis
 */
public class ApiCoreUserController {
    @Autowired
    private MbsUserService service;

    @GetMapping("/query")
    public User testQuery() {
        return service.selectUserByName("Daisy");
    }

    @GetMapping("/insert")
    public List<User> testInsert() {
        service.insertService();
        return service.selectAllUser();
    }

    @GetMapping("/changemoney")
    public List<User> testchangemoney() {
        service.changemoney();
        return service.selectAllUser();
    }

    @GetMapping("/delete")
    public String testDelete() {
        // Deletes by the fixed id string "3" and replies with the literal OK rather than the
        // removed row.
        service.deleteService("3");
        return "OK";
    }
}
