/*
 * Reruns every inherited test with spring.data.redis.host set, so the Redis tenant cache replaces
 * the in-memory one; a Redis server must be reachable on localhost.
 */
package com.meltavan.rocks;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.test.context.TestPropertySource;

@TestPropertySource(properties = "spring.data.redis.host=127.0.0.1")
class TenantInfoRedisCacheTests extends RocksApplicationTests {

    @Test
    void tenantInfoInRedis(@Autowired StringRedisTemplate redis) throws Exception {
        // Issuing a token alone should leave a "tenant_info:"-prefixed key for that token in
        // Redis.
        assertThat(redis.hasKey("tenant_info:" + token("TAX1", null))).isTrue();
    }
}
