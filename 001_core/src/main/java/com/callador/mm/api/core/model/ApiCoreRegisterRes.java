/*
 * Builds the success reply for a registration, taking the user number and account from the saved
 * User entity and the status from InitConst.InitStatus.SUCCESS.
 */
package com.callador.mm.api.core.model;

import com.callador.mm.init.constant.InitConst;
import com.callador.mm.init.pojo.ResVo;
import com.callador.mm.mybatis.entity.User;

/**
 * 註冊成功回應：新帳號與會員編號
 */
@lombok.Data
public class ApiCoreRegisterRes extends ResVo {
    private String userNo;
    private String account;

    public ApiCoreRegisterRes(User user) {
        super(InitConst.InitStatus.SUCCESS);
        this.userNo = user.getUserNo();
        this.account = user.getAccount();
    }
}
