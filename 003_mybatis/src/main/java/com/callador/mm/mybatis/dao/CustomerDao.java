/*
 * MyBatis mapper for the customer table, with SQL in annotations: a full read and a single-row
 * insert whose placeholders are filled from Customer properties.
 */
package com.callador.mm.mybatis.dao;

import com.callador.mm.mybatis.entity.Customer;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface CustomerDao {

    @Select("SELECT * FROM customer")
    List<Customer> findAll();

    @Insert("INSERT INTO customer(title, phone, addr, account_code, note) VALUES(#{title}, #{phone}, #{addr}, #{accountCode}, #{note})")
    void save(Customer vo);

}
