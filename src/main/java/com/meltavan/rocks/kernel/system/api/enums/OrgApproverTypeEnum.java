package com.meltavan.rocks.kernel.system.api.enums;

import lombok.*;

/**
 * 组织审批人类型，FZR为负责人
 */
@Getter
@AllArgsConstructor
public enum OrgApproverTypeEnum {

    FZR(1);

    private final Integer code;
}
