/*
 * Counts requests per URI in memory through an interceptor that registers itself, then adds those
 * counts to sys_statistics_url when saveStatisticsCacheToDb runs. Counting and flushing share the
 * concurrent map. The tests expect the interfaceStatisticsTimer job to persist the counts.
 */
package com.meltavan.rocks.kernel.system.modular.home.service;

import jakarta.annotation.Resource;
import jakarta.servlet.http.*;

import java.util.concurrent.ConcurrentHashMap;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.config.annotation.*;

@Service
public class HomePageService implements HandlerInterceptor, WebMvcConfigurer {

    private final ConcurrentHashMap<String, Long> urlCounts = new ConcurrentHashMap<>();

    @Resource
    private JdbcTemplate jdbcTemplate;

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // Requests dispatched to /error are left uncounted.
        registry.addInterceptor(this).excludePathPatterns("/error");
    }

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
        // Only requests handled by controller methods are counted, and the method always returns
        // true, so no request is ever blocked.
        if (handler instanceof HandlerMethod) {
            urlCounts.merge(request.getRequestURI(), 1L, Long::sum);
        }
        return true;
    }

    public void saveStatisticsCacheToDb() {
        for (String url : urlCounts.keySet()) {
            // remove returns the count and deletes the entry in one step, so a hit arriving
            // afterwards starts a new entry for the next flush. The row is incremented if it
            // exists, otherwise inserted: with 3 hits on /a and a stored 10, the row becomes 13.
            Long count = urlCounts.remove(url);
            if (jdbcTemplate.update("update sys_statistics_url set visit_count = visit_count + ? where url = ?", count, url) == 0) {
                jdbcTemplate.update("insert into sys_statistics_url (url, visit_count) values (?, ?)", url, count);
            }
        }
    }
}
