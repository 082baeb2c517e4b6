/*
 * Because it is meta-annotated with a GET RequestMapping, Spring maps annotated methods as GET
 * endpoints. path is an alias for RequestMapping's path, and name is only a label.
 */
package com.meltavan.rocks.kernel.scanner.api.annotation;

import java.lang.annotation.*;

import org.springframework.core.annotation.AliasFor;
import org.springframework.web.bind.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@RequestMapping(method = RequestMethod.GET)
public @interface GetResource {

    String name();

    @AliasFor(annotation = RequestMapping.class)
    String path();
}
