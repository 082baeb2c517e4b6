/*
 * Keeps SimpleDict tenant entries in Redis through the caller's RedisTemplate, under the key
 * prefix "tenant_info:", the same prefix the local timed cache uses.
 */
package com.meltavan.rocks.kernel.saas.business.cache;

import com.meltavan.rocks.kernel.cache.redis.AbstractRedisCacheOperator;
import com.meltavan.rocks.kernel.rule.pojo.dict.SimpleDict;

import org.springframework.data.redis.core.RedisTemplate;

/**
 * redis缓存操作者
 *
 */
public class TenantInfoRedisCache extends AbstractRedisCacheOperator<SimpleDict> {

    
    public TenantInfoRedisCache(RedisTemplate<String, SimpleDict> redisTemplate) {
		super(redisTemplate);
	}

	@Override
    public String getCommonKeyPrefix() {
        // Keep equal to the memory cache prefix so both tiers name entries alike.
        return "tenant_info:";
    }
}
