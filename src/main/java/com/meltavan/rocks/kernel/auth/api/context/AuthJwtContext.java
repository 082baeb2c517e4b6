/*
 * Creates signed JWTs from a payload bean and reads the lifetime and signing secret from Spring
 * properties on every call. me() returns a fresh, stateless instance.
 */
package com.meltavan.rocks.kernel.auth.api.context;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.meltavan.rocks.kernel.auth.api.pojo.payload.DefaultJwtPayload;

import java.time.Instant;

import org.dromara.hutool.core.bean.BeanUtil;
import org.dromara.hutool.extra.spring.SpringUtil;

public class AuthJwtContext {

    public static AuthJwtContext me() {
        return new AuthJwtContext();
    }

    /**
     * Each payload field becomes a claim. The expiry uses the same rocks.auth.expired-seconds
     * property as the login cache, so the token and its cached session last equally long. A
     * missing lifetime property makes Long.parseLong throw.
     */
    public String generateTokenDefaultPayload(DefaultJwtPayload payload) {
        return JWT.create().withPayload(BeanUtil.beanToMap(payload))
                .withExpiresAt(Instant.now().plusSeconds(Long.parseLong(SpringUtil.getProperty("rocks.auth.expired-seconds"))))
                .sign(Algorithm.HMAC256(SpringUtil.getProperty("rocks.auth.jwt-secret")));
    }
}
