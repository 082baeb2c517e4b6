/*
 * Answers organization, user and approver lookups with plain SQL through JdbcTemplate and maps
 * rows to DTOs by matching column names to properties. The approver lookup first walks the
 * organization subtree, then queries approvers for each organization in walk order until one has
 * matches. Each single-row lookup returns null when nothing matches.
 */
package com.meltavan.rocks.kernel.system.modular;

import com.meltavan.rocks.kernel.system.api.*;
import com.meltavan.rocks.kernel.system.api.enums.DetectModeEnum;
import com.meltavan.rocks.kernel.system.api.pojo.organization.HrOrganizationDTO;
import com.meltavan.rocks.kernel.system.api.pojo.user.SysUserDTO;

import jakarta.annotation.Resource;

import java.util.List;

import org.springframework.dao.support.DataAccessUtils;
import org.springframework.jdbc.core.*;
import org.springframework.stereotype.Service;

@Service
public class SystemServiceImpl implements OrganizationServiceApi, SysUserServiceApi, OrgApproverServiceApi {

    /**
     * BeanPropertyRowMapper matches underscored columns such as tax_no to properties such as
     * taxNo; both mappers are built once and reused by every query.
     */
    private static final BeanPropertyRowMapper<HrOrganizationDTO> ORG_MAPPER = new BeanPropertyRowMapper<>(HrOrganizationDTO.class);

    private static final BeanPropertyRowMapper<SysUserDTO> USER_MAPPER = new BeanPropertyRowMapper<>(SysUserDTO.class);

    @Resource
    private JdbcTemplate jdbcTemplate;

    @Override
    public HrOrganizationDTO getOrgDetailByTaxNo(String taxNo) {
        // DataAccessUtils.singleResult gives null when no row matches and throws when more than
        // one row comes back.
        return DataAccessUtils.singleResult(jdbcTemplate.query("select * from hr_organization where tax_no = ?", ORG_MAPPER, taxNo));
    }

    @Override
    public List<HrOrganizationDTO> getOrgAndChildren(Long orgId) {
        // This is breadth-first: the list grows while it is read, and the index loop also visits
        // appended children. For example, org 1 with children 2 and 3, where 2 has child 4, gives
        // [1, 2, 3, 4]. An unknown orgId gives an empty list, and the loop does not run.
        List<HrOrganizationDTO> orgs = jdbcTemplate.query("select * from hr_organization where org_id = ?", ORG_MAPPER, orgId);
        for (int i = 0; i < orgs.size(); i++) {
            orgs.addAll(jdbcTemplate.query("select * from hr_organization where org_parent_id = ?", ORG_MAPPER, orgs.get(i).getOrgId()));
        }
        return orgs;
    }

    @Override
    public SysUserDTO getUserInfoByUserAccount(String account) {
        return DataAccessUtils.singleResult(jdbcTemplate.query("select * from sys_user where account = ?", USER_MAPPER, account));
    }

    @Override
    public SysUserDTO getUserInfoByUserId(Long userId) {
        return DataAccessUtils.singleResult(jdbcTemplate.query("select * from sys_user where user_id = ?", USER_MAPPER, userId));
    }

    @Override
    public List<Long> getOrgApprover(Long orgId, Integer approverType, Integer parentLevel, DetectModeEnum detectMode) {
        for (HrOrganizationDTO org : getOrgAndChildren(orgId)) {
            List<Long> userIds = jdbcTemplate.queryForList("select user_id from hr_org_approver where org_id = ? and approver_type = ?", Long.class, org.getOrgId(), approverType);
            if (!userIds.isEmpty()) {
                return userIds;
            }
        }
        return List.of();
    }
}
