/*
 * Around-advice that checks a JWT before public methods in classes marked VaildAuth run, unless
 * the method is marked VaildAuthIgnore; it also covers public methods that carry VaildAuth
 * themselves. It reads the token from the request header whose name comes from configuration and
 * decodes it with the configured prefix and secret. It stores the subject in the injected
 * UserProfile before letting the call proceed. When decoding throws InitException, the target
 * method is skipped and an InitResVo carrying that exception's code and message is returned in its
 * place.
 */
package com.callador.mm.swagger.config;

import com.callador.mm.init.exception.InitException;
import com.callador.mm.init.pojo.InitResVo;
import com.callador.mm.init.util.JwtUtil;
import com.callador.mm.swagger.model.UserProfile;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Aspect
@Component
@Order(91)
public class SwaAspectJWT {

	/**
	 * Filled with the decoded token subject on each request that passes the check.
	 */
	@Autowired
	UserProfile profile;

	// 引用configuration內的API-JWT參數
	@Value("${info.jwtKeyName}")
	private String jwtKeyName;

	@Value("${info.jwtKeyPrefix}")
	private String jwtKeyPrefix;

	@Value("${info.jwtSecret}")
	private String jwtSecret;

	/**
	 * Class上有@VaildAuth時，類別內全部public方法都進行token驗證<br>
	 * 方法上有@VaildAuthIgnore則排除
	 */
	@Pointcut("within(@com.callador.mm.swagger.annotation.VaildAuth *) && "
			+ "!@annotation(com.callador.mm.swagger.annotation.VaildAuthIgnore) && execution(public * *(..))")
	public void vaildAuthExclude() {
	}

	/**
	 * Method上有@VaildAuth時，只對該方法作驗證
	 */
	@Pointcut("@annotation(com.callador.mm.swagger.annotation.VaildAuth) && execution(public * *(..))")
	public void vaildAuthInclude() {
	}

	/**
	 * Matched exactly against getRequestURI, so a listed path skips the token check entirely; only
	 * the root path is listed.
	 */
	private static final List<String> IGNORELIST = new ArrayList<>();

	static {
		IGNORELIST.add("/");
	}

	/**
	 * 當api路徑不在IGNORELIST時，自動驗證jwt
	 */
	@Around("vaildAuthExclude() || vaildAuthInclude()")
	public Object vaildAuth(ProceedingJoinPoint joinPoint) throws Throwable {
		// 取得目前的request
		HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder
				.currentRequestAttributes()).getRequest();

		//getRequestURI可設定需排除判斷的路徑
		if (!IGNORELIST.contains(request.getRequestURI())) {
			try {
				// 拿到authorization
				String authorization = request.getHeader(jwtKeyName);
				// JwtUtil decodes the header value using the prefix and secret, and any
				// InitException it throws ends the request in the catch below.
				String sub = JwtUtil.decryptWithPrefix(authorization, jwtKeyPrefix, jwtSecret);
				// put token subject into user profile
				profile.setUserId(sub);
			} catch (InitException ex) {
				// the token's own status (not found, bad signature, timed out, unreadable)
				InitResVo res = new InitResVo();
				res.setCode(ex.getCode());
				res.setMsg(ex.getMessage());
				// The error object becomes the method's return value, so the handler never runs
				// for a rejected token.
				return res;
			}
		}
		// Reached for ignored paths and for tokens that decoded without an exception.
		return joinPoint.proceed();
	}
}
