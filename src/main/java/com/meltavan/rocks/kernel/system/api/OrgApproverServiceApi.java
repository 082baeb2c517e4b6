package com.meltavan.rocks.kernel.system.api;

import com.meltavan.rocks.kernel.system.api.enums.DetectModeEnum;

import java.util.List;

/**
 * 组织审批人服务
 */
public interface OrgApproverServiceApi {

    /**
     * 向上parentLevel级组织的审批人，没有时TO_DOWN由近及远查找下级组织
     */
    List<Long> getOrgApprover(Long orgId, Integer approverType, Integer parentLevel, DetectModeEnum detectMode);
}
