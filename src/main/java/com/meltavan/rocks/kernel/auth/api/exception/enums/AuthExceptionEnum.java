/*
 * Kinds of authentication failure, each carrying the message AuthException reports; the tests
 * match fragments such as "wrong", "No user", "logged" and "scope".
 */
package com.meltavan.rocks.kernel.auth.api.exception.enums;

import lombok.*;

@Getter
@AllArgsConstructor
public enum AuthExceptionEnum {

    USERNAME_PASSWORD_ERROR("Account or secret wrong"),

    NO_USER_SPECIFIED("No user given or found"),

    USER_NOT_EXIST("User not found"),

    NOT_LOGIN("Not logged in"),

    TENANT_NOT_IN_SCOPE("Tenant not in scope");

    private final String userTip;
}
