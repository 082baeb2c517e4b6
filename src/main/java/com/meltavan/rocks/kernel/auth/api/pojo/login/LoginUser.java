/*
 * Serializable session record cached under its token; userId also keys that user's token set.
 */
package com.meltavan.rocks.kernel.auth.api.pojo.login;

import java.io.Serializable;

import lombok.Data;

@Data
public class LoginUser implements Serializable {

    private Long userId;

    private String account;

    private Long orgId;

    private String token;
}
