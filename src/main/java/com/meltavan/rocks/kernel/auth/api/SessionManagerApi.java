/*
 * Manages login sessions over two caches: one maps a token to its LoginUser, the other maps a user
 * id to the set of that user's tokens. createSession must have stored a token before getSession
 * can resolve it. getSession reads the token from the current request's Authorization header and
 * throws when nothing is cached under it.
 */
package com.meltavan.rocks.kernel.auth.api;

import com.meltavan.rocks.kernel.auth.api.exception.AuthException;
import com.meltavan.rocks.kernel.auth.api.exception.enums.AuthExceptionEnum;
import com.meltavan.rocks.kernel.auth.api.pojo.login.LoginUser;
import com.meltavan.rocks.kernel.cache.api.CacheOperatorApi;

import jakarta.annotation.Resource;
import jakarta.servlet.http.HttpServletRequest;

import java.util.*;

import org.dromara.hutool.core.util.ObjUtil;
import org.springframework.stereotype.Service;

@Service
public class SessionManagerApi {

    @Resource
    private HttpServletRequest request;

    @Resource
    private CacheOperatorApi<LoginUser> loginUserCache;

    @Resource
    private CacheOperatorApi<Set<String>> allPlaceLoginTokenCache;

    public void createSession(String token, LoginUser loginUser) {
        loginUserCache.put(token, loginUser);
        String userId = String.valueOf(loginUser.getUserId());
        // On a user's first login this starts a new set; later logins add to it, so one user can
        // hold several live tokens. The set is put back so the stored entry includes the new token
        // even when get returns a copy.
        Set<String> tokens = ObjUtil.defaultIfNull(allPlaceLoginTokenCache.get(userId), HashSet::new);
        tokens.add(token);
        allPlaceLoginTokenCache.put(userId, tokens);
    }

    public LoginUser getSession() {
        // The header value is used as the key exactly as sent. A missing header concatenates to
        // the key "LOGIN_USER:null", which finds nothing and ends in NOT_LOGIN.
        LoginUser loginUser = loginUserCache.get(request.getHeader("Authorization"));
        if (ObjUtil.isNull(loginUser)) {
            throw new AuthException(AuthExceptionEnum.NOT_LOGIN);
        }
        return loginUser;
    }
}
