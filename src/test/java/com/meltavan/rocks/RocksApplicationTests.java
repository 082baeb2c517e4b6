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
import org.springframework.boot.autoconfigure.AutoConfigurations;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.annotation.DirtiesContext;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

@SpringBootTest(properties = {"spring.datasource.url=jdbc:h2:mem:rocks", "spring.sql.init.data-locations=classpath:test-data.sql", "xxl.job.executor.port=0"})
@AutoConfigureMockMvc
@DirtiesContext
class RocksApplicationTests {

    @Resource
    MockMvc mockMvc;

    @Resource
    JdbcTemplate jdbcTemplate;

    @Resource
    Validator validator;

    @Resource
    PinYinApi pinYinApi;

    @Resource(name = "loginUserCache")
    CacheOperatorApi<LoginUser> loginUserCache;

    @Resource(name = "tenantInfoCacheOperatorApi")
    CacheOperatorApi<SimpleDict> tenantInfoCache;

    String call(MockHttpServletRequestBuilder request, String token) throws Exception {
        return mockMvc.perform(request.header("Authorization", token)).andReturn().getResponse().getContentAsString();
    }

    String token(String appKey, String account) throws Exception {
        return JsonPath.read(call(post("/sysTenant/getTenantToken").param("appKey", appKey).param("secretKey", "s1").param("account", account), ""), "$.data");
    }

    String scope(String token) throws Exception {
        return call(get("/sysTenant/getUserTenantDataScope"), token);
    }

    String change(String token, int id) throws Exception {
        return call(post("/sysTenant/changeTenant").contentType("application/json").content("{\"id\":" + id + "}"), token);
    }

    @Test
    void tenantToken() throws Exception {
        assertThat(loginUserCache.get(token("TAX1", "alice")).getUserId()).isEqualTo(10);
        assertThat(loginUserCache.get(token("TAX1", null)).getUserId()).isEqualTo(20);
        assertThatThrownBy(() -> token("TAX3", "alice")).hasRootCauseMessage("Account or password is wrong");
        assertThatThrownBy(() -> token("TAX1", "nobody")).hasRootCauseMessage("Account or password is wrong");
        assertThatThrownBy(() -> token("TAX4", null)).hasRootCauseMessage("No account given and no approver found");
    }

    @Test
    void tenantScopeAndChange() throws Exception {
        String token = token("TAX1", "alice");
        assertThat(scope(token)).contains("currentTenant\":{\"id\":1", "tenantList\":[{\"id\":1", "{\"id\":2");
        change(token, 2);
        assertThat(scope(token)).contains("currentTenant\":{\"id\":2");
        assertThatThrownBy(() -> change(token, 3)).hasRootCauseMessage("Tenant is not in the user's scope");
        assertThatThrownBy(() -> scope("x")).hasRootCauseMessage("Not logged in");
    }

    @Test
    void clearInvalidTenantInfoCacheTimer() throws Exception {
        String alive = token("TAX1", "alice");
        String ended = token("TAX1", null);
        loginUserCache.remove(ended);
        XxlJobExecutor.loadJobHandler("clearInvalidTenantInfoCacheTimer").execute();
        assertThat(tenantInfoCache.get(alive)).isNotNull();
        assertThat(tenantInfoCache.get(ended)).isNull();
    }

    long savedCount() throws Exception {
        XxlJobExecutor.loadJobHandler("interfaceStatisticsTimer").execute();
        return jdbcTemplate.queryForObject("select sum(visit_count) from sys_statistics_url", Long.class);
    }

    @Test
    void interfaceStatisticsTimer() throws Exception {
        token("TAX1", "alice");
        long before = savedCount();
        token("TAX1", "alice");
        assertThat(savedCount()).isEqualTo(before + 1);
    }

    @Test
    void sysTenantRequestGroups() {
        SysTenantRequest request = new SysTenantRequest();
        request.setEmail("x");
        assertThat(validator.validate(request, SysTenantRequest.add.class)).extracting(v -> v.getPropertyPath().toString())
                .containsExactlyInAnyOrder("companyName", "companyTaxNo", "email", "adminPhone", "adminName", "orgParentId");
        assertThat(validator.validate(request, SysTenantRequest.delete.class)).extracting(v -> v.getPropertyPath().toString()).containsExactly("orgId");
    }

    @Test
    void pinYinApi() {
        assertThat(pinYinApi.getPinyin("租户")).isEqualTo("zuhu");
        new ApplicationContextRunner().withConfiguration(AutoConfigurations.of(PinyinAutoConfiguration.class)).withBean(PinYinApi.class, () -> text -> "own")
                .run(context -> assertThat(context.getBean(PinYinApi.class).getPinyin("租户")).isEqualTo("own"));
    }
}
