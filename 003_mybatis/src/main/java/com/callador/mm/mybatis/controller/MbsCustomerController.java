/*
 * Exposes customer rows over HTTP under /mbsCustomer: one endpoint returns every row from the
 * service, the other inserts a fixed sample row and then returns the refreshed list.
 */
package com.callador.mm.mybatis.controller;

import com.callador.mm.mybatis.entity.Customer;
import com.callador.mm.mybatis.service.MbsCustomerService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/mbsCustomer")
public class MbsCustomerController {

    @Autowired
    private MbsCustomerService service;

    /**
     * With no method attribute, this mapping answers any HTTP verb.
     */
    @RequestMapping("/findAll")
    public List<Customer> testQuery() {
        return this.service.findAll();
    }

    @RequestMapping("/save")
    public List<Customer> save() {
        // The insert runs before the read so the returned list already contains the new row; every
        // call adds another identical row.
        this.service.save();
        return this.service.findAll();
    }
}
