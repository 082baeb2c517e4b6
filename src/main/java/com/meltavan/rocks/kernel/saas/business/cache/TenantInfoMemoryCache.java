/*
 * Keeps SimpleDict tenant entries in a local Hutool TimedCache supplied by the caller, so entries
 * expire after its timeout, under the key prefix "tenant_info:".
 */
package com.meltavan.rocks.kernel.saas.business.cache;

import com.meltavan.rocks.kernel.cache.memory.AbstractMemoryCacheOperator;
import com.meltavan.rocks.kernel.rule.pojo.dict.SimpleDict;

import org.dromara.hutool.core.cache.impl.TimedCache;

/**
 * 本地缓存操作者
 *
 */
public class TenantInfoMemoryCache extends AbstractMemoryCacheOperator<SimpleDict> {

    
    public TenantInfoMemoryCache(TimedCache<String, SimpleDict> timedCache) {
		super(timedCache);
	}

	@Override
    public String getCommonKeyPrefix() {
        // Same string as the Redis tenant cache returns, so change both together.
        return "tenant_info:";
    }
}
