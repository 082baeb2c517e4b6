package com.meltavan.rocks.kernel.auth.api;

import com.meltavan.rocks.kernel.auth.api.pojo.login.LoginUser;

/**
 * 会话管理
 */
public interface SessionManagerApi {

    void createSession(String token, LoginUser loginUser);

    /**
     * 当前请求的登录用户，token取自Authorization请求头
     */
    LoginUser getSession();
}
