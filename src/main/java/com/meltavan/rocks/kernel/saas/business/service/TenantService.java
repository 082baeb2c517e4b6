package com.meltavan.rocks.kernel.saas.business.service;

/**
 * 租户业务
 * <p>
 */
public interface TenantService {

    /**
     * 获取租户token
     * @param appKey 租户编码
     * @param secretKey 租户密钥
     * @param account 账号
     */
    String getTenantToken(String appKey, String secretKey, String account);

}
