package com.meltavan.rocks.kernel.rule.pojo.request;

import java.io.Serializable;

/**
 * 请求参数基类，内含校验分组
 */
public class BaseRequest implements Serializable {

    public @interface add {
    }

    public @interface edit {
    }

    public @interface delete {
    }

    public @interface detail {
    }

    public @interface updateStatus {
    }
}
