package com.meltavan.rocks.kernel.timer.api;

/**
 * 定时任务
 */
public interface TimerAction {

    void action(String params);
}
