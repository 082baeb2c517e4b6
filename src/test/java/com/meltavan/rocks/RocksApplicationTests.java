/*
 * Spring Boot integration tests on an in-memory H2 database, driven through MockMvc. They cover
 * tenant token issuance, tenant scope and switching, both timer jobs, validation groups and the
 * pinyin bean. Requests go through HTTP with the token in the Authorization header, and the
 * assertions depend on the organizations, users and tenants the database is expected to contain.
 * DirtiesContext discards the context after the class, so the Redis subclass starts with its own.
 */
package com.meltavan.rocks;

import static org.assertj.core.api.Assertions.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;

import com.jayway.jsonpath.JsonPath;
import com.meltavan.rocks.kernel.auth.api.pojo.login.LoginUser;
import com.meltavan.rocks.kernel.cache.api.CacheOperatorApi;
import com.meltavan.rocks.kernel.pinyin.api.PinYinApi;
import com.meltavan.rocks.kernel.pinyin.starter.PinyinAutoConfiguration;
import com.meltavan.rocks.kernel.rule.pojo.dict.SimpleDict;
import com.meltavan.rocks.kernel.saas.business.request.SysTenantRequest;
import com.xxl.job.core.executor.XxlJobExecutor;

import jakarta.annotation.Resource;
import jakarta.validation.Validator;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.annotation.DirtiesContext;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:rocks")
@AutoConfigureMockMvc
@DirtiesContext
class RocksApplicationTests {

    @Resource
    MockMvc mockMvc;

    @Resource
    CacheOperatorApi<LoginUser> loginUserCache;

    @Resource
    CacheOperatorApi<SimpleDict> tenantInfoCacheOperatorApi;

    /**
     * Returns the raw body; unhandled failures come out of perform as exceptions, which the
     * thrown-exception assertions match by message.
     */
    String call(MockHttpServletRequestBuilder request, String token) throws Exception {
        return mockMvc.perform(request.header("Authorization", token)).andReturn().getResponse().getContentAsString();
    }

    /**
     * Always sends secret "s1" and an empty Authorization header, then reads the issued token from
     * $.data.
     */
    String token(String appKey, String account) throws Exception {
        return JsonPath.read(call(post("/sysTenant/getTenantToken").param("appKey", appKey).param("secretKey", "s1").param("account", account), ""), "$.data");
    }

    /**
     * The body carries only the tenant id.
     */
    void change(String token, int id) throws Exception {
        call(post("/sysTenant/changeTenant").contentType("application/json").content("{\"id\":" + id + "}"), token);
    }

    @Test
    void tenantToken() throws Exception {
        // A token issued without an account resolves to user 20. A wrong tax number, an account
        // that does not fit the tax number, or an unknown account fails with "wrong". TAX3 with no
        // account fails with "No user".
        assertThat(loginUserCache.get(token("TAX1", null)).getUserId()).isEqualTo(20);
        assertThatThrownBy(() -> token("TAX2", null)).hasMessageContaining("wrong");
        assertThatThrownBy(() -> token("TAX1", "carol")).hasMessageContaining("wrong");
        assertThatThrownBy(() -> token("TAX3", "alice")).hasMessageContaining("wrong");
        assertThatThrownBy(() -> token("TAX3", null)).hasMessageContaining("No user");
    }

    @Test
    void tenantScopeAndChange() throws Exception {
        String token = token("TAX1", "alice");
        // Alice is expected to be in tenant 1 with tenants 1 and 2 in scope.
        assertThat(call(get("/sysTenant/getUserTenantDataScope"), token)).contains("currentTenant\":{\"id\":1", "List\":[{\"id\":1", "{\"id\":2");
        change(token, 2);
        // After the switch, the tenant cache holds tenant 2 under this token. Tenant 3 is out of
        // scope, and the unknown token "x" counts as not logged in.
        assertThat(tenantInfoCacheOperatorApi.get(token).getId()).isEqualTo(2);
        assertThatThrownBy(() -> change(token, 3)).hasMessageContaining("scope");
        assertThatThrownBy(() -> change("x", 2)).hasMessageContaining("logged");
    }

    @Test
    void clearInvalidTenantInfoCacheTimer() throws Exception {
        String alive = token("TAX1", "alice");
        String ended = token("TAX1", null);
        // Removing the login entry ends that session, so the job should clear that token's tenant
        // info while keeping the live one.
        loginUserCache.remove(ended);
        XxlJobExecutor.loadJobHandler("clearInvalidTenantInfoCacheTimer").execute();
        assertThat(tenantInfoCacheOperatorApi.get(alive)).isNotNull();
        assertThat(tenantInfoCacheOperatorApi.get(ended)).isNull();
    }

    @Test
    void interfaceStatisticsTimer(@Autowired JdbcTemplate jdbcTemplate) throws Exception {
        // The first sum can include hits from earlier tests in the shared context. The difference
        // isolates the one token request made between the two flushes, so it must be exactly 1.
        long[] saved = new long[2];
        for (int i = 0; i < 2; i++) {
            token("TAX1", "alice");
            XxlJobExecutor.loadJobHandler("interfaceStatisticsTimer").execute();
            saved[i] = jdbcTemplate.queryForObject("select sum(visit_count) from sys_statistics_url", Long.class);
        }
        assertThat(saved[1]).isEqualTo(saved[0] + 1);
    }

    @Test
    void sysTenantRequestGroups(@Autowired Validator validator) {
        SysTenantRequest request = new SysTenantRequest();
        request.setEmail("x");
        // With only an invalid email set, the add group expects six violations and the delete
        // group expects one.
        assertThat(validator.validate(request, SysTenantRequest.add.class)).hasSize(6);
        assertThat(validator.validate(request, SysTenantRequest.delete.class)).hasSize(1);
    }

    @Test
    void pinYinApi(@Autowired PinYinApi pinYinApi) {
        assertThat(pinYinApi.getPinyin("租户")).isEqualTo("zuhu");
        // The context runner checks that the auto-configuration backs off when the context already
        // has its own PinYinApi bean.
        PinYinApi own = text -> text;
        new ApplicationContextRunner().withUserConfiguration(PinyinAutoConfiguration.class).withBean(PinYinApi.class, () -> own)
                .run(context -> assertThat(context.getBean(PinYinApi.class)).isSameAs(own));
    }
}
