package com.meltavan.rocks.kernel.system.api;

import com.meltavan.rocks.kernel.system.api.pojo.user.SysUserDTO;

/**
 * 用户服务，用户不存在时返回null
 */
public interface SysUserServiceApi {

    SysUserDTO getUserInfoByUserAccount(String account);

    SysUserDTO getUserInfoByUserId(Long userId);
}
