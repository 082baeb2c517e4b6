/*
 * Contract for a scheduled action that receives a parameter string.
 */
package com.meltavan.rocks.kernel.timer.api;

public interface TimerAction {

    void action(String params);
}
