/*
 * The user's current tenant together with the tenants they may switch to, serialized as
 * currentTenant and tenantList.
 */
package com.meltavan.rocks.kernel.saas.api.pojo;

import com.meltavan.rocks.kernel.rule.pojo.dict.SimpleDict;

import java.util.List;

import lombok.*;

@Data
@AllArgsConstructor
public class UserTenantScope {

    private SimpleDict currentTenant;

    private List<SimpleDict> tenantList;
}
