package com.meltavan.rocks.kernel.rule.enums;

/**
 * 资源业务类型
 */
public enum ResBizTypeEnum {

    SYSTEM
}
