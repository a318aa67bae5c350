/*
 * Creates HS256-signed tokens carrying a subject and an expiry, and reverses them. It strips a
 * prefix, verifies the signature and expiry, and returns the subject. Every verification failure
 * becomes an InitException carrying an InitStatus code.
 */
package com.callador.mm.init.util;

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

/**
 * 處理JSON Web Token
 * 
 */
public class JwtUtil {

  /**
   * 取得 with prefix JWT.
   * 
   * @param token
   * @param jwtKeyPrefix
   * @return token with prefix
   */
  public static String getTokenWithPrefix(final String token, final String jwtKeyPrefix) {
    return jwtKeyPrefix + token;
  }

  public static String encryption(String sub, final String jwtSecret, final Integer jwtTimeOut) {
    // The expiry is now plus jwtTimeOut milliseconds, so 3600000 gives one hour. The secret is
    // Base64-decoded to the HMAC key bytes, and a null jwtTimeOut fails on unboxing.
    return Jwts.builder().setSubject(sub)
                       .setExpiration(new Date(new Date().getTime() + jwtTimeOut))
                       .signWith(SignatureAlgorithm.HS256, Base64.decodeBase64(jwtSecret)).compact();
  }

  public static String decryptWithPrefix(final String tokenWithPrefix, final String jwtKeyPrefix,
                                         final String jwtSecret) {
    // Blank input maps to JWT_NOTFOUND and a wrong prefix to JWT_FAIL. Otherwise the prefix is cut
    // and whitespace trimmed, so "Bearer abc" with prefix "Bearer" yields "abc".
    if (StringUtils.isBlank(tokenWithPrefix)) {
      throw new InitException(InitStatus.JWT_NOTFOUND);
    }
    // 檢查 prefix
    if (!StringUtils.startsWith(tokenWithPrefix, jwtKeyPrefix)) {
      throw new InitException(InitStatus.JWT_FAIL);
    }
    final String token = tokenWithPrefix.substring(jwtKeyPrefix.length()).trim();

    return decrypt(token, jwtSecret);
  }

  /**
   * jwt解密，jwtSecret 為 Base64 編碼
   * 
   * @param token jwt token
   * @param jwtSecret
   */
  public static String decrypt(final String token, final String jwtSecret) {
    String sub = "";
    // parseClaimsJws checks both signature and expiry. A bad signature becomes JWT_FAIL, an
    // expired token JWT_TIMEOUT, and anything else, such as a malformed or empty token,
    // JWT_DECRYPT_ERROR.
    try {
      final Jws<Claims> claims =
                               Jwts.parser().setSigningKey(Base64.decodeBase64(jwtSecret))
                                   .parseClaimsJws(token);
      sub = claims.getBody().getSubject();
    } catch (final SignatureException e) {
      throw new InitException(InitStatus.JWT_FAIL);
    } catch (final ExpiredJwtException e) {
      throw new InitException(InitStatus.JWT_TIMEOUT);
    } catch (final Exception e) {
      throw new InitException(InitStatus.JWT_DECRYPT_ERROR);
    }
    return sub;
  }
}
