/*
 * Issues and checks signed tokens that carry one subject string. encryption builds an HS256-signed
 * token that expires the configured timeout after the current time, keyed with the Base64-decoded
 * configured secret. decrypt checks a token with the same decoded key and returns its subject. It
 * maps signature, expiry and all other parse failures to distinct InitException statuses.
 * getTokenWithPrefix and decryptWithPrefix add and strip the configured prefix around those calls.
 */
package com.callador.mm.init.comp;

import com.callador.mm.init.config.InitAppProperties;
import com.callador.mm.init.constant.InitStatus;
import com.callador.mm.init.exception.InitException;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.ExpiredJwtException;
import io.jsonwebtoken.Jws;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;
import io.jsonwebtoken.SignatureException;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.apache.tomcat.util.codec.binary.Base64;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class JWTComp {

	@Autowired
	InitAppProperties initPro;
	
	/**
	 * 给tocken加上prefix
	 */
	public String getTokenWithPrefix(String token){
		String prefix = initPro.getJwtKeyPrefix();
		
		// No separator is inserted, so prefix "Bearer" and token "abc" give "Bearerabc", which
		// decryptWithPrefix still accepts because it only checks the start and trims.
		return prefix + token;
	}
	
	/**
	 * 数据生成jwt tocken
	 */
	public String encryption(String sub){
				
		// The expiry is the current epoch milliseconds plus getJwtTimeOut(), so a timeout of
		// 600000 puts it ten minutes ahead.
		return Jwts.builder()
				.setSubject(sub)
				.setExpiration(new Date(new Date().getTime() + initPro.getJwtTimeOut()))				
				.signWith(SignatureAlgorithm.HS256, Base64.decodeBase64(initPro.getJwtSecret()))
				.compact();
	}
	
	/**
	 *tocken是否包含prefix，如有去除并验证tocken并解密
	 */
	public String decryptWithPrefix(String tokenWithPrefix){		
		if(StringUtils.isBlank(tokenWithPrefix))
			throw new InitException(InitStatus.JWT_NOTFOUND);
		
		// Stripping then trimming turns "Bearer abc" with prefix "Bearer" into "abc", so a space
		// after the prefix is optional.
		String prefix = initPro.getJwtKeyPrefix();
		
		//判断是否包含正确的 prefix
		if(!StringUtils.startsWith(tokenWithPrefix , prefix))
			throw new InitException(InitStatus.JWT_FAIL);		
		
		//截掉 prefix
		String token = tokenWithPrefix.substring(prefix.length()).trim();	
		
		//验证tocken并解密
		return this.decrypt(token);
	}
	
	/**
	 * 验证tocken并解密
	 */
	public String decrypt(String token){
		// Every catch below throws, so this empty default is never returned for a failed parse.
		String sub = "";
        try{
            Jws<Claims> claims = Jwts.parser()         
               .setSigningKey(Base64.decodeBase64(initPro.getJwtSecret()))
               .parseClaimsJws(token);
            
            sub = claims.getBody().getSubject();
        }catch(SignatureException e) {
        	// The specific signature and expiry catches must stay before the generic one, or every
        	// failure would report JWT_DECRYPT_ERROR.
        	throw new InitException(InitStatus.JWT_FAIL);
        }catch(ExpiredJwtException e) {
        	throw new InitException(InitStatus.JWT_TIMEOUT);
        }catch(Exception e){
        	throw new InitException(InitStatus.JWT_DECRYPT_ERROR);
        }
        return sub;
	}
}
