package com.callador.mm.api.core.pojo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.callador.mm.mybatis.entity.User;

import java.util.Date;

/**
 @Class Name: UserVo
 @Description: User view whose server-managed fields are hidden from JSON
*/

@lombok.Data
public class UserVo extends User{
    @JsonIgnore
    private int id;
    @JsonIgnore
    private String uuid;
    @JsonIgnore
    private String groups;
    @JsonIgnore
    private String grades;
    @JsonIgnore
    private String addUserNo;
    @JsonIgnore
    private Date addDate;
    @JsonIgnore
    private String updUserNO;
    @JsonIgnore
    private Date updDate;
    // password for decrypt
    private String codeDec;
}
