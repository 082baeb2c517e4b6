/*
 * Runtime-retained annotation holding a description string that can be read through reflection.
 */
package com.meltavan.rocks.kernel.rule.annotation;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface ChineseDescription {

    String value();
}
