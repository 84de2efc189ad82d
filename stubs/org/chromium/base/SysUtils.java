package org.chromium.base;

/** Stands in for the browser engine's device class check. */
public class SysUtils {
    public static boolean isLowEndDevice() {
        return Runtime.getRuntime().maxMemory() <= 64L * 1024 * 1024;
    }
}
