package com.meltavan.rocks.kernel.cache.api;

import java.util.Collection;

/**
 * 缓存操作，键带公共前缀存储，getAllKeys返回不带前缀的键
 */
public interface CacheOperatorApi<T> {

    void put(String key, T value);

    T get(String key);

    void remove(String key);

    Collection<String> getAllKeys();

    String getCommonKeyPrefix();
}
