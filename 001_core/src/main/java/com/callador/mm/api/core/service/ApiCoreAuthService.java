/*
 * Registers and logs in users stored through UserDao. register copies the request onto a User
 * entity and stores a BCrypt hash of the resolved password with group and grade tags. It inserts
 * the row, then reloads it by a generated uuid to build the user number from a random prefix and
 * the database id. login resolves the password the same way and keeps the first user with that
 * account whose stored hash matches. It returns a JWT carrying that user as JSON, or a
 * login-failure status.
 */
package com.callador.mm.api.core.service;

import com.callador.mm.api.core.model.ApiCoreRegisterRes;
import com.callador.mm.api.core.pojo.UserVo;
import com.callador.mm.init.comp.EnDecryptComp;
import com.callador.mm.init.comp.JWTComp;
import com.callador.mm.init.constant.Const;
import com.callador.mm.init.constant.InitConst;
import com.callador.mm.init.exception.InitException;
import com.callador.mm.init.util.GenUtil;
import com.callador.mm.init.util.JsonUtil;
import com.callador.mm.mybatis.dao.UserDao;
import com.callador.mm.mybatis.entity.User;
import com.callador.mm.swagger.model.SwaLoginRes;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.stereotype.Service;

@Service
public class ApiCoreAuthService {

    private static final Logger logger = LoggerFactory.getLogger(ApiCoreAuthService.class);

    private static final BCryptPasswordEncoder PASSWORD_ENCODER = new BCryptPasswordEncoder();

    @Autowired
    EnDecryptComp enDecryptComp;

    @Autowired
    JWTComp jWTComp;

    @Autowired
    private UserDao userDao;

    /**
     * 仅在尚无任何用户时允许注册管理员
     */
    public ApiCoreRegisterRes registerAdmin(UserVo userVo) throws Exception {
        if (userDao.count() == 0) {
            return register(userVo, ",admin,", ",super,");
        } else {
            throw new InitException(InitConst.InitStatus.REG_ADMIN_FAIL);
        }
    }

    public ApiCoreRegisterRes registerUser(UserVo userVo) throws Exception {
        return register(userVo, ",user,", ",user,");
    }

    public ApiCoreRegisterRes register(UserVo userVo, String group, String grades) throws Exception {
        User vo = new User();
        // Commons BeanUtils takes the destination first, so values flow from userVo into vo. The
        // codeEnc copied here is replaced by the hash below.
        BeanUtils.copyProperties(vo, userVo);
        String codeDec = userVo.getCodeDec();
        String codeEnc = userVo.getCodeEnc();
        String uuid = GenUtil.genUuid();
        // Only a salted one-way hash of the password is stored, so a client can't choose the
        // stored value.
        vo.setCodeEnc(PASSWORD_ENCODER.encode(password(codeDec, codeEnc)));
        // Math.random() is in [0, 1), so the prefix runs from 10000 to 109998 and has five or six
        // digits; for example, 0.5 gives 59999.5, truncated to 59999.
        vo.setUserNoPrefix(String.valueOf((int) (Math.random() * 99999 + 10000)));
        vo.setUuid(uuid);
        vo.setAddUserNo(Const.SYS_USER_NO);
        vo.setGroups(group);
        vo.setGrades(grades);
        userDao.insert(vo);

        // Reloaded by the uuid set above so that the id assigned on insert can be read.
        vo = userDao.findByUuid(uuid);
        // The id is zero-padded to at least five digits; for example, prefix 59999 and id 42 give
        // 5999900042, while ids above 99999 make the number longer.
        String userNo = vo.getUserNoPrefix() + String.format("%05d", vo.getId());
        vo.setUserNo(userNo);
        userDao.updateUserNoByUuid(vo);
        return new ApiCoreRegisterRes(vo);
    }

    public SwaLoginRes login(String account, String codeDec, String codeEnc) throws Exception {
        // The password must match the stored hash of a user with this account; the stored hash
        // itself is no password.
        String code = password(codeDec, codeEnc);
        // Each BCrypt hash carries its own salt, so candidates are checked one by one with
        // matches() rather than looked up by a freshly computed hash.
        User vo = userDao.findByAccount(account).stream()
                .filter(user -> PASSWORD_ENCODER.matches(code, user.getCodeEnc())).findFirst().orElse(null);
        if (vo != null) {
            // Generate the JWT Token
            String token = jWTComp.encryption(JsonUtil.objectToJson(vo));
            logger.debug("token generated");
            return new SwaLoginRes(token);
        } else {
            return new SwaLoginRes(InitConst.InitStatus.AUTH_LOGINFAIL);
        }
    }

    /**
     * The password, given plain (codeDec) or encrypted (codeEnc, which wins). encrypt(codeDec,
     * codeEnc) picks between them and throws ECRYPT_FAIL when both are blank.
     */
    private String password(String codeDec, String codeEnc) throws Exception {
        return enDecryptComp.decrypt(enDecryptComp.encrypt(codeDec, codeEnc));
    }
}
