/*
 * Search direction for approver lookups; TO_DOWN is the only constant.
 */
package com.meltavan.rocks.kernel.system.api.enums;

public enum DetectModeEnum {

    TO_DOWN
}
