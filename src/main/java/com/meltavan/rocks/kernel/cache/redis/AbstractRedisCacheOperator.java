/*
 * Implements the cache contract over Redis string values, namespacing each key with the subclass
 * prefix. How values are stored depends on the serializers configured on the template passed in.
 */
package com.meltavan.rocks.kernel.cache.redis;

import com.meltavan.rocks.kernel.cache.api.CacheOperatorApi;

import java.util.Collection;

import lombok.AllArgsConstructor;

import org.springframework.data.redis.core.RedisTemplate;

@AllArgsConstructor
public abstract class AbstractRedisCacheOperator<T> implements CacheOperatorApi<T> {

    private final RedisTemplate<String, T> redisTemplate;

    @Override
    public void put(String key, T value) {
        redisTemplate.opsForValue().set(getCommonKeyPrefix() + key, value);
    }

    @Override
    public T get(String key) {
        return redisTemplate.opsForValue().get(getCommonKeyPrefix() + key);
    }

    @Override
    public void remove(String key) {
        redisTemplate.delete(getCommonKeyPrefix() + key);
    }

    @Override
    public Collection<String> getAllKeys() {
        // The pattern matches only keys that start with the prefix, so cutting the prefix's length
        // leaves the key callers passed in; for example "tenant_info:t1" becomes "t1".
        return redisTemplate.keys(getCommonKeyPrefix() + "*").stream().map(key -> key.substring(getCommonKeyPrefix().length())).toList();
    }
}
