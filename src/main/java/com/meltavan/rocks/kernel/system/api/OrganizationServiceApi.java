package com.meltavan.rocks.kernel.system.api;

import com.meltavan.rocks.kernel.system.api.pojo.organization.HrOrganizationDTO;

import java.util.List;

/**
 * 组织机构服务，按税号找不到时返回null
 */
public interface OrganizationServiceApi {

    HrOrganizationDTO getOrgDetailByTaxNo(String taxNo);

    /**
     * 组织及其下所有组织，自上而下
     */
    List<HrOrganizationDTO> getOrgAndChildren(Long orgId);
}
