package com.meltavan.rocks;

import static org.assertj.core.api.Assertions.assertThat;

import jakarta.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.test.context.TestPropertySource;

@TestPropertySource(properties = "spring.data.redis.host=127.0.0.1")
class TenantInfoRedisCacheTests extends RocksApplicationTests {

    @Resource
    StringRedisTemplate redis;

    @Test
    void tenantInfoInRedis() throws Exception {
        assertThat(redis.hasKey("tenant_info:" + token("TAX1", null))).isTrue();
    }
}
