package com.meltavan.rocks.kernel.scanner.api.exception.enums;

import lombok.*;

/**
 * 资源扫描异常枚举
 */
@Getter
@AllArgsConstructor
public enum ScannerExceptionEnum {

    SYSTEM_RESOURCE_URL_NOT_INIT("Resources are not initialized, remote calls are refused");

    private final String userTip;
}
