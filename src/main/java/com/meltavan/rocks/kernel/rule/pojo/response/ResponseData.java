/*
 * Response envelope holding a success flag, a code, a message and a payload.
 */
package com.meltavan.rocks.kernel.rule.pojo.response;

import lombok.*;

@Data
@AllArgsConstructor
public class ResponseData<T> {

    private Boolean success;

    private String code;

    private String message;

    private T data;
}
