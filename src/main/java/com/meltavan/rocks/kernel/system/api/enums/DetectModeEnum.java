package com.meltavan.rocks.kernel.system.api.enums;

/**
 * 审批人查找方式
 */
public enum DetectModeEnum {

    TO_DOWN
}
