/*
 * Issues a JWT for a tenant organization that is identified by its tax number (appKey) and API
 * secret. It then keeps the current tenant for each token in a cache, so the session can read or
 * switch its tenant later. getTenantToken checks the scan flag and resolves the organization
 * through getTenantInfoBySecretInfo. It then picks a user and creates the session. Last, it stores
 * the tenant dict under the token string. getUserTenantDataScope and changeUserTenant both use the
 * session token as the cache key, and both rebuild the allowed tenants from the session user's org
 * and its children through getTenantList.
 */
package com.meltavan.rocks.kernel.saas.business.service.impl;

import com.meltavan.rocks.kernel.auth.api.SessionManagerApi;
import com.meltavan.rocks.kernel.auth.api.context.AuthJwtContext;
import com.meltavan.rocks.kernel.auth.api.exception.AuthException;
import com.meltavan.rocks.kernel.auth.api.exception.enums.AuthExceptionEnum;
import com.meltavan.rocks.kernel.auth.api.pojo.login.LoginUser;
import com.meltavan.rocks.kernel.auth.api.pojo.payload.DefaultJwtPayload;
import com.meltavan.rocks.kernel.cache.api.CacheOperatorApi;
import com.meltavan.rocks.kernel.rule.pojo.dict.SimpleDict;
import com.meltavan.rocks.kernel.saas.api.SaasTenantApi;
import com.meltavan.rocks.kernel.saas.api.pojo.UserTenantScope;
import com.meltavan.rocks.kernel.saas.business.service.TenantService;
import com.meltavan.rocks.kernel.scanner.api.exception.ScannerException;
import com.meltavan.rocks.kernel.scanner.api.exception.enums.ScannerExceptionEnum;
import com.meltavan.rocks.kernel.scanner.api.holder.InitScanFlagHolder;
import com.meltavan.rocks.kernel.system.api.OrgApproverServiceApi;
import com.meltavan.rocks.kernel.system.api.OrganizationServiceApi;
import com.meltavan.rocks.kernel.system.api.SysUserServiceApi;
import com.meltavan.rocks.kernel.system.api.enums.DetectModeEnum;
import com.meltavan.rocks.kernel.system.api.enums.OrgApproverTypeEnum;
import com.meltavan.rocks.kernel.system.api.pojo.organization.HrOrganizationDTO;
import com.meltavan.rocks.kernel.system.api.pojo.user.SysUserDTO;

import jakarta.annotation.Resource;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.dromara.hutool.core.collection.CollUtil;
import org.dromara.hutool.core.text.StrUtil;
import org.dromara.hutool.core.util.ObjUtil;
import org.springframework.stereotype.Service;

/**
 * 租户业务
 * <p>
 */
@Slf4j
@Service
public class TenantServiceImpl implements TenantService, SaasTenantApi {

    @Resource
    private OrganizationServiceApi organizationServiceApi;

    @Resource
    private SessionManagerApi sessionManagerApi;

    @Resource
    private SysUserServiceApi sysUserServiceApi;

    @Resource
    private OrgApproverServiceApi orgApproverServiceApi;

    /**
     * 租户详细信息缓存
     */
    @Resource(name = "tenantInfoCacheOperatorApi")
    private CacheOperatorApi<SimpleDict> tenantInfoCacheOperatorApi;

    /**
     * A wrong appKey or secret and a user outside the tenant both raise the same username/password
     * error, so a caller cannot tell which check failed.
     */
    @Override
    public String getTenantToken(String appKey, String secretKey, String account) {
        // 资源未初始化，不允许远程调用
        if (!InitScanFlagHolder.getFlag()) {
            throw new ScannerException(ScannerExceptionEnum.SYSTEM_RESOURCE_URL_NOT_INIT);
        }

        // This dict is filled from the resolved organization and becomes the new token's initial
        // current tenant; the tax number serves as its code.
        SimpleDict cacheTenantInfo = new SimpleDict();

        HrOrganizationDTO orgInfo = getTenantInfoBySecretInfo(appKey, secretKey);
        if (ObjUtil.isNull(orgInfo)) {
            throw new AuthException(AuthExceptionEnum.USERNAME_PASSWORD_ERROR);
        }
        cacheTenantInfo.setId(orgInfo.getOrgId());
        cacheTenantInfo.setName(orgInfo.getOrgName());
        cacheTenantInfo.setCode(orgInfo.getTaxNo());

        //验证用户是否正确
        Long userId = null;
        if (StrUtil.isNotEmpty(account)) {
            SysUserDTO userInfo = sysUserServiceApi.getUserInfoByUserAccount(account);
            // The user's own org must be the tenant org or one of the orgs returned by
            // getOrgAndChildren for it. A user in a parent or sibling org is rejected.
            if(ObjUtil.isNull(userInfo) || organizationServiceApi.getOrgAndChildren(orgInfo.getOrgId()).stream().noneMatch(org -> org.getOrgId().equals(userInfo.getOrgId()))){
                throw new AuthException(AuthExceptionEnum.USERNAME_PASSWORD_ERROR);
            }
            userId = userInfo.getUserId();
        }

        LoginUser loginUser = new LoginUser();
        //为空时，获取机构认证人
        if(ObjUtil.isNull(userId)){
            // When no account is given, the token is issued for the first FZR-type approver
            // returned for the tenant org. An empty result stops the login with NO_USER_SPECIFIED.
            List<Long> orgApprovers = orgApproverServiceApi.getOrgApprover(orgInfo.getOrgId(), OrgApproverTypeEnum.FZR.getCode(), 0, DetectModeEnum.TO_DOWN);
            if(CollUtil.isEmpty(orgApprovers)){
                throw new AuthException(AuthExceptionEnum.NO_USER_SPECIFIED);
            }
            userId = orgApprovers.getFirst();
        }
        // The user is read again by id in both branches, so the account and orgId placed in the
        // session come from one record.
        SysUserDTO userInfo = sysUserServiceApi.getUserInfoByUserId(userId);
        if(ObjUtil.isNull(userInfo)){
            throw new AuthException(AuthExceptionEnum.USER_NOT_EXIST);
        }
        loginUser.setUserId(userId);
        loginUser.setAccount(userInfo.getAccount());
        loginUser.setOrgId(userInfo.getOrgId());

        // The appKey is carried in the JWT payload next to the user id and account.
        DefaultJwtPayload defaultJwtPayload = new DefaultJwtPayload(loginUser.getUserId(), loginUser.getAccount(), Boolean.FALSE, appKey);
        String jwtToken = AuthJwtContext.me().generateTokenDefaultPayload(defaultJwtPayload);
        loginUser.setToken(jwtToken);

        // 按账号加锁创建会话
        synchronized (loginUser.getAccount().intern()) {
            // Locking on the interned account string makes concurrent token requests for the same
            // account create their sessions one at a time within this JVM.
            sessionManagerApi.createSession(jwtToken, loginUser);
        }

        // 将租户详细信息存入缓存中
        tenantInfoCacheOperatorApi.put(loginUser.getToken(), cacheTenantInfo);

        // The same token is the key of both the session and the cached tenant entry.
        return jwtToken;
    }

    @Override
    public UserTenantScope getUserTenantDataScope() {
        LoginUser loginUser = sessionManagerApi.getSession();
        // The current tenant is read from the cache entry for the session token. The selectable
        // tenants are recomputed on every call from the user's org tree.
        return new UserTenantScope(tenantInfoCacheOperatorApi.get(loginUser.getToken()), getTenantList(loginUser));
    }

    @Override
    public void changeUserTenant(SimpleDict tenantInfo) {
        LoginUser loginUser = sessionManagerApi.getSession();
        // Only the requested id is compared. The entry stored is the dict built from organization
        // data, so any name or code the caller sends is ignored. For example, id 5 found in the
        // list stores that org's dict; an id that is not in the list throws TENANT_NOT_IN_SCOPE.
        SimpleDict tenant = getTenantList(loginUser).stream().filter(item -> item.getId().equals(tenantInfo.getId())).findFirst()
                .orElseThrow(() -> new AuthException(AuthExceptionEnum.TENANT_NOT_IN_SCOPE));
        tenantInfoCacheOperatorApi.put(loginUser.getToken(), tenant);
    }

    private List<SimpleDict> getTenantList(LoginUser loginUser) {
        // Each org becomes SimpleDict(id, name, taxNo), the same layout that getTenantToken uses
        // for its cached entry.
        return organizationServiceApi.getOrgAndChildren(loginUser.getOrgId()).stream()
                .map(org -> new SimpleDict(org.getOrgId(), org.getOrgName(), org.getTaxNo())).toList();
    }

    /**
     * 通过租户编码和密钥获取租户信息
     */
    private HrOrganizationDTO getTenantInfoBySecretInfo(String appKey, String secretKey) {

        // The org is returned only when one matches the tax number and its API secret equals
        // secretKey exactly. Otherwise null is returned, and the caller turns that into a login
        // error.
        HrOrganizationDTO orgDetail = organizationServiceApi.getOrgDetailByTaxNo(appKey);
        //判断秘钥是否一致
        if (ObjUtil.isNotNull(orgDetail) && secretKey.equals(orgDetail.getApiSecret())) {
            return orgDetail;
        }
        return null;
    }
}
