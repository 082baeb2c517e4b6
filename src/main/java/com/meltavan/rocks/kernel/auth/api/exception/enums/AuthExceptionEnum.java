package com.meltavan.rocks.kernel.auth.api.exception.enums;

import lombok.*;

/**
 * 认证异常枚举
 */
@Getter
@AllArgsConstructor
public enum AuthExceptionEnum {

    USERNAME_PASSWORD_ERROR("Account or password is wrong"),

    NO_USER_SPECIFIED("No account given and no approver found"),

    USER_NOT_EXIST("User does not exist"),

    NOT_LOGIN("Not logged in"),

    TENANT_NOT_IN_SCOPE("Tenant is not in the user's scope");

    private final String userTip;
}
