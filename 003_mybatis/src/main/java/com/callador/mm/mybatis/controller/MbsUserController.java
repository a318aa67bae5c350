/*
 * Maps user endpoints under /mbsUser onto MbsUserService, each calling service methods with fixed
 * arguments; writes are followed by a full re-read so the response shows the table after the
 * change.
 */
package com.callador.mm.mybatis.controller;

import com.callador.mm.mybatis.entity.User;
import com.callador.mm.mybatis.service.MbsUserService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/mbsUser")
public class MbsUserController {

    @Autowired
    private MbsUserService service;

    @RequestMapping("/query")
    public User testQuery() {
        // The service matches this value against the account column, so this returns the row whose
        // account is Daisy.
        return service.selectUserByName("Daisy");
    }

    @RequestMapping("/insert")
    public List<User> testInsert() {
        service.insertService();
        return service.selectAllUser();
    }

    @RequestMapping("/changemoney")
    public List<User> testchangemoney() {
        service.changemoney();
        return service.selectAllUser();
    }

    @RequestMapping("/delete")
    public String testDelete() {
        // Always targets id 3 and replies OK whether or not a row was removed.
        service.deleteService("3");
        return "OK";
    }


}
