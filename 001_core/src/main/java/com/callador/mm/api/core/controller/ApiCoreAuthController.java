/*
 * Exposes POST endpoints under api/core/auth for admin and user registration, for login, and for
 * reading back the decrypted authorization header. Registration and login pass fields of the
 * request body straight to ApiCoreAuthService and return its result unchanged, and the controller
 * does no checking of its own. Each handler can take a HeaderReq from the model attribute named
 * reqHeader, which @ApiIgnore keeps out of the generated docs.
 */
package com.callador.mm.api.core.controller;

import com.callador.mm.api.core.model.ApiCoreRegisterReq;
import com.callador.mm.api.core.model.ApiCoreRegisterRes;
import com.callador.mm.api.core.service.ApiCoreAuthService;
import com.callador.mm.init.comp.EnDecryptComp;
import com.callador.mm.init.comp.JWTComp;
import com.callador.mm.init.config.F3Properties;
import com.callador.mm.init.constant.InitConst;
import com.callador.mm.init.exception.InitException;
import com.callador.mm.init.pojo.ResVo;
import com.callador.mm.swagger.controller.SwaBaseController;
import com.callador.mm.swagger.model.HeaderReq;
import com.callador.mm.swagger.model.SwaAuzDecryptRes;
import com.callador.mm.swagger.model.SwaLoginReq;
import com.callador.mm.swagger.model.SwaLoginRes;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

@RestController
@RequestMapping(value = "api/core/auth")
public class ApiCoreAuthController extends SwaBaseController{
    @Autowired
    ApiCoreAuthService service;
    @Autowired
    JWTComp jWTComp;
    @Autowired
    EnDecryptComp enDecryptComp;
    @Autowired
    F3Properties f3Pro;


    /**
     * Only the UserVo nested in the body reaches the service, and reqHeader is not read by this
     * handler.
     */
    @PostMapping(value = "/registerAdmin")
    public ResVo registerAdmin(@RequestBody ApiCoreRegisterReq req, @ApiIgnore @ModelAttribute("reqHeader") HeaderReq reqHeader) throws Exception{
        return service.registerAdmin(req.getUserVo());
    }

    /**
     * Passes the account, then codeDec, then codeEnc from the login body to the service in that
     * order. How those values are checked is left to the service.
     */
    @PostMapping(value = "/login")
    public SwaLoginRes login(@RequestBody SwaLoginReq req, @ApiIgnore @ModelAttribute("reqHeader") HeaderReq reqHeader) throws Exception{
        return service.login(req.getAccount(), req.getCodeDec(), req.getCodeEnc());
    }

    @PostMapping(value = "/registerUser")
    public ApiCoreRegisterRes registerUser(@RequestBody ApiCoreRegisterReq req, @ApiIgnore @ModelAttribute("reqHeader") HeaderReq reqHeader) throws Exception{
        return service.registerUser(req.getUserVo());
    }

    /**
     * Reads only the Authorization value carried in reqHeader, so this endpoint takes no request
     * body.
     */
    @PostMapping(value = "/auzDecrypt")
    public SwaAuzDecryptRes auzDecrypt(@ApiIgnore @ModelAttribute("reqHeader") HeaderReq reqHeader){
        // JWTComp does the decryption, and its returned string is wrapped in the response without
        // further change.
        String auzDecrypt = jWTComp.decryptWithPrefix(reqHeader.getAuthorization());
        return new SwaAuzDecryptRes(auzDecrypt);
    }

    @PostMapping(value = "/SwaggerException")
    public SwaAuzDecryptRes SwaggerException(){
        // Always throws InitException with the ERROR status, so callers can trigger the error
        // response on demand. The declared return type is never produced.
        throw new InitException(InitConst.InitStatus.ERROR);
    }
}
