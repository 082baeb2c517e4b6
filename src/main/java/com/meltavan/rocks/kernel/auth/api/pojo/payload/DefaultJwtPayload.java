/*
 * Claims bean; AuthJwtContext turns each of its fields into a JWT claim.
 */
package com.meltavan.rocks.kernel.auth.api.pojo.payload;

import lombok.*;

@Data
@AllArgsConstructor
public class DefaultJwtPayload {

    private Long userId;

    private String account;

    private Boolean rememberMe;

    private String appKey;
}
