package com.meltavan.rocks.kernel.auth.api.pojo.payload;

import lombok.*;

/**
 * jwt的载荷
 */
@Data
@AllArgsConstructor
public class DefaultJwtPayload {

    private Long userId;

    private String account;

    private Boolean rememberMe;

    private String appKey;
}
