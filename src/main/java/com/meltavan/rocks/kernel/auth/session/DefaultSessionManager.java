package com.meltavan.rocks.kernel.auth.session;

import com.meltavan.rocks.kernel.auth.api.SessionManagerApi;
import com.meltavan.rocks.kernel.auth.api.exception.AuthException;
import com.meltavan.rocks.kernel.auth.api.exception.enums.AuthExceptionEnum;
import com.meltavan.rocks.kernel.auth.api.pojo.login.LoginUser;
import com.meltavan.rocks.kernel.cache.api.CacheOperatorApi;

import jakarta.annotation.Resource;
import jakarta.servlet.http.HttpServletRequest;

import java.util.*;

import org.dromara.hutool.core.util.ObjUtil;
import org.springframework.stereotype.Service;

/**
 * 基于缓存的会话管理
 */
@Service
public class DefaultSessionManager implements SessionManagerApi {

    @Resource
    private HttpServletRequest request;

    @Resource(name = "loginUserCache")
    private CacheOperatorApi<LoginUser> loginUserCache;

    @Resource(name = "allPlaceLoginTokenCache")
    private CacheOperatorApi<Set<String>> allPlaceLoginTokenCache;

    @Override
    public void createSession(String token, LoginUser loginUser) {
        loginUserCache.put(token, loginUser);
        String userId = String.valueOf(loginUser.getUserId());
        Set<String> tokens = ObjUtil.defaultIfNull(allPlaceLoginTokenCache.get(userId), HashSet::new);
        tokens.add(token);
        allPlaceLoginTokenCache.put(userId, tokens);
    }

    @Override
    public LoginUser getSession() {
        LoginUser loginUser = loginUserCache.get(request.getHeader("Authorization"));
        if (ObjUtil.isNull(loginUser)) {
            throw new AuthException(AuthExceptionEnum.NOT_LOGIN);
        }
        return loginUser;
    }
}
