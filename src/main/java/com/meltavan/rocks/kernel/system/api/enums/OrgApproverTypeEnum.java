/*
 * Approver kinds, each keyed by an integer code; FZR has code 1.
 */
package com.meltavan.rocks.kernel.system.api.enums;

import lombok.*;

@Getter
@AllArgsConstructor
public enum OrgApproverTypeEnum {

    FZR(1);

    private final Integer code;
}
