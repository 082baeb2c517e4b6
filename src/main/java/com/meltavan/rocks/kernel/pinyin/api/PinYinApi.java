package com.meltavan.rocks.kernel.pinyin.api;

/**
 * 汉字转拼音，不带声调和分隔
 */
public interface PinYinApi {

    String getPinyin(String chineseString);
}
