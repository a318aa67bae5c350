/*
 * Service behind the customer endpoints: findAll hands back the mapper's rows unchanged, and save
 * builds one Customer with hard-coded title, address, phone, account code and note and inserts it.
 */
package com.callador.mm.mybatis.service;

import com.callador.mm.mybatis.dao.CustomerDao;
import com.callador.mm.mybatis.entity.Customer;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MbsCustomerService {

    @Autowired
    private CustomerDao dao;

    public List<Customer> findAll() {
        return dao.findAll();
    }

    public void save() {
        Customer vo = new Customer();
        vo.setTitle("Com1");
        vo.setAddr("Addr1");
        vo.setPhone("0900000000");
        vo.setAccountCode("01234567890");
        vo.setNote(".......note....");
        dao.save(vo);
    }
}
