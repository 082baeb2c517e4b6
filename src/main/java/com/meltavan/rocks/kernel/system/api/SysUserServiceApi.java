/*
 * User lookups by account or by id, each returning a SysUserDTO.
 */
package com.meltavan.rocks.kernel.system.api;

import com.meltavan.rocks.kernel.system.api.pojo.user.SysUserDTO;

public interface SysUserServiceApi {

    SysUserDTO getUserInfoByUserAccount(String account);

    SysUserDTO getUserInfoByUserId(Long userId);
}
