/*
 * Success envelope with success set to true, the fixed code "00000" and a fixed message; the
 * no-argument form carries null data.
 */
package com.meltavan.rocks.kernel.rule.pojo.response;

public class SuccessResponseData<T> extends ResponseData<T> {

    public SuccessResponseData() {
        this(null);
    }

    public SuccessResponseData(T data) {
        super(true, "00000", "请求成功", data);
    }
}
