/*
 * A scheduled job, registered with XXL-JOB under the name interfaceStatisticsTimer, that hands
 * each run to the home page service.
 */
package com.meltavan.rocks.kernel.system.modular.home.timer;

import com.meltavan.rocks.kernel.system.modular.home.service.HomePageService;
import com.meltavan.rocks.kernel.timer.api.TimerAction;
import com.xxl.job.core.handler.annotation.XxlJob;

import jakarta.annotation.Resource;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

@Slf4j
@Component
public class InterfaceStatisticsTimer implements TimerAction {

    @Resource
    private HomePageService homePageService;

    // Persists the cached interface statistics to the database
    @Override
    @XxlJob("interfaceStatisticsTimer")
    public void action(String params){
        // The params string is ignored, so every trigger does the same save.
        homePageService.saveStatisticsCacheToDb();
    }
}
