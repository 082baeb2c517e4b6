/*
 * Unchecked exception whose message is the enum's user tip, so callers and tests match on that
 * text.
 */
package com.meltavan.rocks.kernel.auth.api.exception;

import com.meltavan.rocks.kernel.auth.api.exception.enums.AuthExceptionEnum;

public class AuthException extends RuntimeException {

    public AuthException(AuthExceptionEnum exceptionEnum) {
        super(exceptionEnum.getUserTip());
    }
}
