package com.meltavan.rocks.kernel.scanner.api.exception;

import com.meltavan.rocks.kernel.scanner.api.exception.enums.ScannerExceptionEnum;

/**
 * 资源扫描异常
 */
public class ScannerException extends RuntimeException {

    public ScannerException(ScannerExceptionEnum exceptionEnum) {
        super(exceptionEnum.getUserTip());
    }
}
