/*
 * Organization lookups: one organization by tax number, or an organization with all of its
 * descendants.
 */
package com.meltavan.rocks.kernel.system.api;

import com.meltavan.rocks.kernel.system.api.pojo.organization.HrOrganizationDTO;

import java.util.List;

public interface OrganizationServiceApi {

    HrOrganizationDTO getOrgDetailByTaxNo(String taxNo);

    List<HrOrganizationDTO> getOrgAndChildren(Long orgId);
}
