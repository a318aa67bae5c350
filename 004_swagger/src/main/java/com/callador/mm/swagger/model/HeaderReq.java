/*
 * Header binding whose authorization property Jackson matches in any letter case, such as
 * Authorization or AUTHORIZATION.
 */
package com.callador.mm.swagger.model;

import com.fasterxml.jackson.annotation.JsonFormat;

import lombok.Data;

/**
 * @desc 請求 header，名稱不分大小寫
 */
@Data
@JsonFormat(with = JsonFormat.Feature.ACCEPT_CASE_INSENSITIVE_PROPERTIES)
public class HeaderReq {
    private String authorization;
}
