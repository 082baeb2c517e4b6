/*
 * Runtime annotation that gives a controller a name and a resource business type.
 */
package com.meltavan.rocks.kernel.scanner.api.annotation;

import com.meltavan.rocks.kernel.rule.enums.ResBizTypeEnum;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface ApiResource {

    String name();

    ResBizTypeEnum resBizType();
}
