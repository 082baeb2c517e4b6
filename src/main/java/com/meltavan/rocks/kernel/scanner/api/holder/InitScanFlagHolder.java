/*
 * Process-wide startup flag. It starts false and is only ever set to true, and volatile lets every
 * thread see that write.
 */
package com.meltavan.rocks.kernel.scanner.api.holder;

import lombok.Getter;

public class InitScanFlagHolder {

    @Getter
    private static volatile Boolean flag = false;

    public static void setFlag() {
        flag = true;
    }
}
