/*
 * User row mapped from sys_user columns.
 */
package com.meltavan.rocks.kernel.system.api.pojo.user;

import lombok.Data;

@Data
public class SysUserDTO {

    private Long userId;

    private String account;

    private Long orgId;
}
