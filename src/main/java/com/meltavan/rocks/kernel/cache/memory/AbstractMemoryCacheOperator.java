/*
 * Implements the cache contract over a Hutool TimedCache and prepends the subclass prefix to every
 * key on put, get and remove. Subclasses supply only getCommonKeyPrefix, and expiry follows the
 * timeout of the TimedCache passed in.
 */
package com.meltavan.rocks.kernel.cache.memory;

import com.meltavan.rocks.kernel.cache.api.CacheOperatorApi;

import java.util.Collection;

import lombok.AllArgsConstructor;

import org.dromara.hutool.core.cache.impl.TimedCache;

@AllArgsConstructor
public abstract class AbstractMemoryCacheOperator<T> implements CacheOperatorApi<T> {

    private final TimedCache<String, T> timedCache;

    @Override
    public void put(String key, T value) {
        timedCache.put(getCommonKeyPrefix() + key, value);
    }

    @Override
    public T get(String key) {
        return timedCache.get(getCommonKeyPrefix() + key);
    }

    @Override
    public void remove(String key) {
        timedCache.remove(getCommonKeyPrefix() + key);
    }

    @Override
    public Collection<String> getAllKeys() {
        // Removes the prefix by its length alone, so "LOGIN_USER:abc" becomes "abc". The result is
        // an unmodifiable list.
        return timedCache.keySet().stream().map(key -> key.substring(getCommonKeyPrefix().length())).toList();
    }
}
