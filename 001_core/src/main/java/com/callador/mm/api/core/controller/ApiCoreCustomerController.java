/*
 * Exposes two GET endpoints over MbsCustomerService. One returns every customer, and the other
 * calls save and then returns the full list, so the caller sees the table after the write.
 */
package com.callador.mm.api.core.controller;

import com.callador.mm.mybatis.entity.Customer;
import com.callador.mm.mybatis.service.MbsCustomerService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("api/coreCustomer")
/**
 * 测试 mybatis
 */
public class ApiCoreCustomerController {
    @Autowired
    private MbsCustomerService service;

    @GetMapping("/findAll")
    public List<Customer> testQuery() {
        return service.findAll();
    }

    /**
     * save takes no input, so what gets stored is decided entirely by the service, and this GET
     * request changes data.
     */
    @GetMapping("/save")
    public List<Customer> save() {
        service.save();
        return service.findAll();
    }
}
