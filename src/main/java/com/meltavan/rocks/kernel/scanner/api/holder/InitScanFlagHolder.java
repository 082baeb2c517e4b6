package com.meltavan.rocks.kernel.scanner.api.holder;

/**
 * 资源是否已初始化的标识
 */
public class InitScanFlagHolder {

    private static volatile boolean flag = false;

    public static boolean getFlag() {
        return flag;
    }

    public static void setFlag() {
        flag = true;
    }
}
