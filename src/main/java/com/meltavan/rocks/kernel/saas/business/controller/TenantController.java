/*
 * Exposes three tenant HTTP endpoints and keeps no state beyond two injected beans: TenantService
 * issues tenant tokens, while SaasTenantApi reads and switches the current user's tenant scope.
 * Every handler wraps its result in SuccessResponseData.
 */
package com.meltavan.rocks.kernel.saas.business.controller;

import com.meltavan.rocks.kernel.rule.enums.ResBizTypeEnum;
import com.meltavan.rocks.kernel.rule.pojo.dict.SimpleDict;
import com.meltavan.rocks.kernel.rule.pojo.response.ResponseData;
import com.meltavan.rocks.kernel.rule.pojo.response.SuccessResponseData;
import com.meltavan.rocks.kernel.saas.api.SaasTenantApi;
import com.meltavan.rocks.kernel.saas.api.pojo.UserTenantScope;
import com.meltavan.rocks.kernel.saas.business.service.TenantService;
import com.meltavan.rocks.kernel.scanner.api.annotation.ApiResource;
import com.meltavan.rocks.kernel.scanner.api.annotation.GetResource;
import com.meltavan.rocks.kernel.scanner.api.annotation.PostResource;

import jakarta.annotation.Resource;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 租户控制器
 *
 */
@ApiResource(name = "租户控制器", resBizType = ResBizTypeEnum.SYSTEM)
@RestController
public class TenantController {

	@Resource
    private SaasTenantApi saasTenantApi;

    @Resource
    private TenantService tenantService;

    @PostResource(name = "获取租户token", path = "/sysTenant/getTenantToken")
    public ResponseData<String> getTenantToken(String appKey, String secretKey, String account) {
        return new SuccessResponseData<>(tenantService.getTenantToken(appKey, secretKey, account));
    }

    /**
     * 获取用户的租户权限信息
     *
     *
     */
    @GetResource(name = "获取用户租户权限", path = "/sysTenant/getUserTenantDataScope")
    public ResponseData<UserTenantScope> getUserTenantDataScope() {
        // The method takes no arguments, so identifying the user is left to SaasTenantApi.
        return new SuccessResponseData<>(saasTenantApi.getUserTenantDataScope());
    }

    /**
     * 切换租户
     *
     *
     */
    @PostResource(name = "切换租户", path = "/sysTenant/changeTenant")
    public ResponseData<?> changeTenant(@RequestBody SimpleDict tenantInfo) {
    	// Nothing catches here; if changeUserTenant throws, the success response below is never
    	// returned.
    	saasTenantApi.changeUserTenant(tenantInfo);
        // The empty success response carries no payload, so the new tenant is not echoed back.
        return new SuccessResponseData<>();
    }
}
