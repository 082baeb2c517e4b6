/*
 * Resource business categories; SYSTEM is the only constant, and ApiResource uses it.
 */
package com.meltavan.rocks.kernel.rule.enums;

public enum ResBizTypeEnum {

    SYSTEM
}
