/*
 * Converts text to pinyin with an empty separator, so syllables run together; the tests expect
 * "zuhu" for a two-character input.
 */
package com.meltavan.rocks.kernel.pinyin;

import com.meltavan.rocks.kernel.pinyin.api.PinYinApi;

import org.dromara.hutool.extra.pinyin.PinyinUtil;

public class PinyinServiceImpl implements PinYinApi {

    @Override
    public String getPinyin(String chineseString) {
        return PinyinUtil.getPinyin(chineseString, "");
    }
}
