/*
 * Organization row mapped by column name, including its tax number and API secret.
 */
package com.meltavan.rocks.kernel.system.api.pojo.organization;

import lombok.Data;

@Data
public class HrOrganizationDTO {

    private Long orgId;

    private String orgName;

    private String taxNo;

    private String apiSecret;
}
