/*
 * Key-value cache contract; callers pass keys without the prefix that getCommonKeyPrefix supplies
 * for namespacing.
 */
package com.meltavan.rocks.kernel.cache.api;

import java.util.Collection;

public interface CacheOperatorApi<T> {

    void put(String key, T value);

    T get(String key);

    void remove(String key);

    Collection<String> getAllKeys();

    String getCommonKeyPrefix();
}
