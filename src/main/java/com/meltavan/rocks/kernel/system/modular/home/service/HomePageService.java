package com.meltavan.rocks.kernel.system.modular.home.service;

/**
 * 首页服务
 */
public interface HomePageService {

    void saveStatisticsCacheToDb();
}
