/*
 * Scanner failure kinds; each constant carries the message ScannerException reports.
 */
package com.meltavan.rocks.kernel.scanner.api.exception.enums;

import lombok.*;

@Getter
@AllArgsConstructor
public enum ScannerExceptionEnum {

    SYSTEM_RESOURCE_URL_NOT_INIT("Resources not initialized");

    private final String userTip;
}
