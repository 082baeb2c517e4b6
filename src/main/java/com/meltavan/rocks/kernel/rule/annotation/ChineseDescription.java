package com.meltavan.rocks.kernel.rule.annotation;

import java.lang.annotation.*;

/**
 * 字段的中文描述
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ChineseDescription {

    String value();
}
