package com.meltavan.rocks.kernel.scanner.api.annotation;

import com.meltavan.rocks.kernel.rule.enums.ResBizTypeEnum;

import java.lang.annotation.*;

/**
 * 标识控制器的资源信息
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiResource {

    String name();

    ResBizTypeEnum resBizType();
}
