/*
 * Clears the shared image loader's memory cache under memory pressure: at IMPORTANT or above in
 * the foreground, or CRITICAL or above even while inBackground is set.
 */
package com.opera.android;

import com.opera.android.utilities.MemoryPressureMonitor;

import unnamed.NetworkSetup;

public class PicassoMemoryCacheLiberator extends BaseMemoryLiberator {

    @Override
    public final void onMemoryPressure(MemoryPressureMonitor.Level severity) {
        if ((!inBackground && severity.isAtLeast(MemoryPressureMonitor.Level.IMPORTANT))
                || severity.isAtLeast(MemoryPressureMonitor.Level.CRITICAL))
            NetworkSetup.instance.imageLoader.memoryCache.clear();
    }
}
