package com.callador.mm.swagger.model;

import lombok.Data;
import org.springframework.stereotype.Component;
import org.springframework.web.context.annotation.RequestScope;

/**
 * @desc 當前請求的使用者，由 SwaAspectJWT 放入 token 的 subject
 */
@Data
@Component
@RequestScope
public class UserProfile {
    private String userId;
}
