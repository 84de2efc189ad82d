package com.opera.android.utilities;

import org.chromium.base.annotations.CalledByNative;

/**
 * Lets native code run a Java Runnable.
 */
public class RunnableHelper {
    @CalledByNative
    public static void run(Runnable runnable) {
        // Runs synchronously on whichever thread native code calls from.
        runnable.run();
    }
}
