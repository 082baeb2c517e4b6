/*
 * Tenant operations for the current user: read which tenants are in scope and switch the current
 * one.
 */
package com.meltavan.rocks.kernel.saas.api;

import com.meltavan.rocks.kernel.rule.pojo.dict.SimpleDict;
import com.meltavan.rocks.kernel.saas.api.pojo.UserTenantScope;

public interface SaasTenantApi {

    UserTenantScope getUserTenantDataScope();

    void changeUserTenant(SimpleDict tenantInfo);
}
