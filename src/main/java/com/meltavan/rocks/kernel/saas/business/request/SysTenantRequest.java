/*
 * Carries tenant company and administrator fields whose Bean Validation constraints apply only
 * when their group is validated. orgId must be non-null for delete, detail and updateStatus.
 * companyName must be non-blank for add, edit and checkCompanyName. Tax number, admin phone, admin
 * name and parent org id must be non-blank for add and edit. In those groups email is only
 * format-checked, so null passes. Lombok generates accessors, and equals and hashCode include
 * BaseRequest's fields. The nested checkCompanyName annotation serves only as a group marker.
 */
package com.meltavan.rocks.kernel.saas.business.request;

import com.meltavan.rocks.kernel.rule.annotation.ChineseDescription;
import com.meltavan.rocks.kernel.rule.pojo.request.BaseRequest;

import jakarta.validation.constraints.Email;
import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @description 租户信息请求参数
 *
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class SysTenantRequest extends BaseRequest {

	/**
	 * A fixed serial version keeps serialized instances readable after recompiling; changing it
	 * makes previously serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = -5195524175095586436L;

	/**
     * 租户id
     */
    @NotNull(message = "租户id不能为空！", groups = {delete.class, detail.class, updateStatus.class})
    private Long orgId;

    /**
     * 公司名称
     */
    @NotBlank(message = "公司名称不能为空！", groups = {add.class, edit.class, checkCompanyName.class})
    @ChineseDescription("公司名称")
    private String companyName;

    /**
     * 公司税号
     */
    @NotBlank(message = "公司税号不能为空！", groups = {add.class, edit.class})
    @ChineseDescription("公司税号")
    private String companyTaxNo;

    /**
     * 公司地址
     */
    @ChineseDescription("公司地址")
    private String companyAddress;

    /**
     * 所属区域
     */
    @ChineseDescription("所属区域")
    private String areaCode;

    /**
     * 注册邮箱
     */
    @Email(message = "邮箱格式错误，请重新输入", groups = {add.class, edit.class})
    @ChineseDescription("注册邮箱")
    private String email;

    /**
     * 管理员手机号
     */
    @NotBlank(message = "管理员手机号不能为空！", groups = {add.class, edit.class})
    @ChineseDescription("管理员手机号")
    private String adminPhone;

    /**
     * 管理员姓名
     */
    @NotBlank(message = "管理员姓名不能为空", groups = {add.class, edit.class})
    @ChineseDescription("管理员姓名")
    private String adminName;

    /**
     * 管理员性别
     */
    @ChineseDescription("管理员性别")
    private String adminSex;

    /**
     * 管理员创建方式
     */
    @ChineseDescription("管理员创建方式")
    private String createAdminType;

    /**
     * 状态
     */
    @ChineseDescription("状态")
    private Integer statusFlag;

    /**
     * 上级组织id
     */
    @NotBlank(message = "上级级组织不能为空！", groups = {add.class, edit.class})
    @ChineseDescription("父节点id")
    private String orgParentId;

    /**
     * 校验公司名称参数
     *
     *
     */
    public @interface checkCompanyName {
    }

}
