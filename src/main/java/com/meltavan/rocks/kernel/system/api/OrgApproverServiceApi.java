/*
 * Finds approver user ids for an organization by approver type, parent level and search direction.
 */
package com.meltavan.rocks.kernel.system.api;

import com.meltavan.rocks.kernel.system.api.enums.DetectModeEnum;

import java.util.List;

public interface OrgApproverServiceApi {

    List<Long> getOrgApprover(Long orgId, Integer approverType, Integer parentLevel, DetectModeEnum detectMode);
}
