/*
 * Lombok data holder for one user row. The id is a primitive int, so an unset id reads as 0 rather
 * than null, unlike the Integer age.
 */
package com.callador.mm.mybatis.entity;

import lombok.Data;

/**
 * user 資料表
 */
@Data
public class User {
    private int id;
    private String uuid;
    private String userNoPrefix;
    private String userNo;
    private String account;
    private String name;
    private Integer age;
    private String addr;
    private String email;
    private String grades;
    private String groups;
    private String note;
    private String phone;
    private String codeEnc;
    private String addUserNo;
}
