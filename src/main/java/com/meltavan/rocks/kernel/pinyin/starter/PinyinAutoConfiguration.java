/*
 * Supplies a PinyinServiceImpl as the Spring PinYinApi bean, unless the application already
 * defines one.
 */
package com.meltavan.rocks.kernel.pinyin.starter;

import com.meltavan.rocks.kernel.pinyin.PinyinServiceImpl;
import com.meltavan.rocks.kernel.pinyin.api.PinYinApi;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class PinyinAutoConfiguration {
    @Bean
    @ConditionalOnMissingBean({PinYinApi.class})
    public PinYinApi pinYinApi() {
        return new PinyinServiceImpl();
    }

}
