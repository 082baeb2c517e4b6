/*
 * Unchecked exception whose message is the given scanner enum's user tip, so callers can match
 * that text.
 */
package com.meltavan.rocks.kernel.scanner.api.exception;

import com.meltavan.rocks.kernel.scanner.api.exception.enums.ScannerExceptionEnum;

public class ScannerException extends RuntimeException {

    public ScannerException(ScannerExceptionEnum exceptionEnum) {
        super(exceptionEnum.getUserTip());
    }
}
