/*
 * Boots the Spring application and declares its cache and job beans. Login sessions and per-user
 * token sets live in separate in-memory timed caches, each with its own key prefix. The
 * tenant-info cache is backed by Redis when spring.data.redis.host is set and falls back to an
 * in-memory cache otherwise. Once the context reports ready, a static flag is raised so other code
 * can tell that startup has finished.
 */
package com.meltavan.rocks;

import com.meltavan.rocks.kernel.auth.api.pojo.login.LoginUser;
import com.meltavan.rocks.kernel.cache.api.CacheOperatorApi;
import com.meltavan.rocks.kernel.cache.memory.AbstractMemoryCacheOperator;
import com.meltavan.rocks.kernel.rule.pojo.dict.SimpleDict;
import com.meltavan.rocks.kernel.saas.business.cache.*;
import com.meltavan.rocks.kernel.scanner.api.holder.InitScanFlagHolder;
import com.xxl.job.core.executor.impl.XxlJobSpringExecutor;

import java.util.Set;

import org.dromara.hutool.core.cache.CacheUtil;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.condition.*;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.event.EventListener;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.RedisSerializer;

@SpringBootApplication
public class RocksApplication {

    public static void main(String[] args) {
        SpringApplication.run(RocksApplication.class, args);
    }

    /**
     * Runs only after the context has fully started, so the flag is never set while beans are
     * still being created.
     */
    @EventListener(ApplicationReadyEvent.class)
    public void initScanFlag() {
        InitScanFlagHolder.setFlag();
    }

    @Bean
    public CacheOperatorApi<LoginUser> loginUserCache(@Value("${rocks.auth.expired-seconds}") long expiredSeconds) {
        // The property is in seconds and the timed cache takes milliseconds, so 3600 becomes
        // 3,600,000.
        return memoryCache("LOGIN_USER:", expiredSeconds * 1000);
    }

    @Bean
    public CacheOperatorApi<Set<String>> allPlaceLoginTokenCache() {
        // Unlike the login cache, this one is built with a timeout of 0 rather than the configured
        // session lifetime.
        return memoryCache("ALL_PLACE_LOGIN_TOKEN:", 0);
    }

    /**
     * Each call creates its own TimedCache, so no two beans share storage, and the base class adds
     * keyPrefix to every key.
     */
    private static <T> CacheOperatorApi<T> memoryCache(String keyPrefix, long timeout) {
        return new AbstractMemoryCacheOperator<>(CacheUtil.newTimedCache(timeout)) {
            @Override
            public String getCommonKeyPrefix() {
                return keyPrefix;
            }
        };
    }

    /**
     * The bean name is what the fallback below checks for. The injected template is changed in
     * place, so any other code using the same template also writes plain string keys.
     */
    @Bean("tenantInfoCacheOperatorApi")
    @ConditionalOnProperty("spring.data.redis.host")
    public CacheOperatorApi<SimpleDict> tenantInfoRedisCache(RedisTemplate redisTemplate) {
        redisTemplate.setKeySerializer(RedisSerializer.string());
        return new TenantInfoRedisCache(redisTemplate);
    }

    /**
     * Created only when no bean of that name exists, which in practice means the Redis property is
     * absent.
     */
    @Bean
    @ConditionalOnMissingBean(name = "tenantInfoCacheOperatorApi")
    public CacheOperatorApi<SimpleDict> tenantInfoCacheOperatorApi() {
        return new TenantInfoMemoryCache(CacheUtil.newTimedCache(0));
    }

    /**
     * Properties under xxl.job.executor are bound onto the returned executor through its setters.
     */
    @Bean
    @ConfigurationProperties("xxl.job.executor")
    public XxlJobSpringExecutor xxlJobSpringExecutor() {
        return new XxlJobSpringExecutor();
    }
}
