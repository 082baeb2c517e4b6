/*
 * Contract for converting Chinese text into a pinyin string.
 */
package com.meltavan.rocks.kernel.pinyin.api;

public interface PinYinApi {

    String getPinyin(String chineseString);
}
