/*
 * Removes cached tenant entries whose token no longer has a logged-in user. It runs as the XXL-JOB
 * handler clearInvalidTenantInfoCacheTimer. action walks every user key in the all-tokens cache
 * and reads that user's token set. For each token missing from the login user cache, it drops the
 * tenant entry keyed by that same token.
 */
package com.meltavan.rocks.kernel.saas.business.timer;

import com.meltavan.rocks.kernel.auth.api.pojo.login.LoginUser;
import com.meltavan.rocks.kernel.cache.api.CacheOperatorApi;
import com.meltavan.rocks.kernel.rule.pojo.dict.SimpleDict;
import com.meltavan.rocks.kernel.timer.api.TimerAction;
import com.xxl.job.core.handler.annotation.XxlJob;

import jakarta.annotation.Resource;

import java.util.Collection;
import java.util.Set;

import lombok.extern.slf4j.Slf4j;

import org.dromara.hutool.core.util.ObjUtil;
import org.springframework.stereotype.Component;

/**
 * 缓存中已经不存在租户，则需要清除信息
 */
@Slf4j
@Component
public class ClearInvalidTenantInfoCacheTimer implements TimerAction {

    /**
     * 登录用户缓存
     */
    @Resource(name = "loginUserCache")
    private CacheOperatorApi<LoginUser> loginUserCache;

    /**
     * 用户所有在线token缓存
     */
    @Resource(name = "allPlaceLoginTokenCache")
    private CacheOperatorApi<Set<String>> allPlaceLoginTokenCache;

    /**
     * 租户详细信息缓存
     */
    @Resource(name = "tenantInfoCacheOperatorApi")
    private CacheOperatorApi<SimpleDict> tenantInfoCacheOperatorApi;

    /**
     * Only tokens still listed in some user's token set are checked. A tenant entry whose token
     * has also left that set is not reached by this loop.
     */
    @XxlJob("clearInvalidTenantInfoCacheTimer")
    @Override
    public void action(String params) {

        // 找出当前所有在线用户
        Collection<String> allOnlineUsers = allPlaceLoginTokenCache.getAllKeys();

        // 遍历所有在线人
        if (ObjUtil.isNotEmpty(allOnlineUsers)) {
            for (String userId : allOnlineUsers) {
                Set<String> userTokens = allPlaceLoginTokenCache.get(userId);
                // A listed key may hold no set by the time it is read, and such users are skipped.
                if (ObjUtil.isNull(userTokens)) {
                    continue;
                }

                // 遍历token，如果token已经不存在，则需要清除租户信息
                for (String userToken : userTokens) {
                    // The login user cache decides validity: a token with no LoginUser counts as
                    // logged out, and its tenant entry is removed.
                    LoginUser loginUser = loginUserCache.get(userToken);
                    if (ObjUtil.isNull(loginUser)) {
                        tenantInfoCacheOperatorApi.remove(userToken);
                    }
                }
            }
        }
    }

}
