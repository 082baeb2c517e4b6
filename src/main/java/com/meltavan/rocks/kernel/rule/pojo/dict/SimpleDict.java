/*
 * Serializable id, name and code triple; it is the tenant-info value cached for each token.
 */
package com.meltavan.rocks.kernel.rule.pojo.dict;

import java.io.Serializable;

import lombok.*;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class SimpleDict implements Serializable {

    private Long id;

    private String name;

    private String code;
}
