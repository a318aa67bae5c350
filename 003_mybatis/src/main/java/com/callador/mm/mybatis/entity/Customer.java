/*
 * Lombok data holder mapping one customer row: id, contact details, account code and note.
 */
package com.callador.mm.mybatis.entity;

import lombok.Data;

/**
 * customer 資料表
 */
@Data
public class Customer {
    private Integer id;
    private String title;
    private String phone;
    private String addr;
    private String accountCode;
    private String note;
}
