package com.callador.mm.swagger.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 可用在Class/Method上，自動驗證JwtToken<br>
 * Class = 類別內全部public方法都作驗證，可用@VaildAuthIgnore排除單一方法
 */
@Target({ ElementType.METHOD, ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
public @interface VaildAuth {
}
