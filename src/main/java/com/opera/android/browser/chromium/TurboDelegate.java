package com.opera.android.browser.chromium;

import android.content.Context;

import org.chromium.base.annotations.CalledByNative;

import unnamed.StatsManager;

/**
 * Records the data the compression proxy saved: the native side reports the bytes of each
 * response as received and as they would have been, and they are added to today's totals.
 */
public final class TurboDelegate {
    private static TurboDelegate instance;

    public final Context context;
    public final StatsManager statsManager;

    public TurboDelegate(Context context, StatsManager statsManager) {
        this.context = context.getApplicationContext();
        this.statsManager = statsManager;
        instance = this;
    }

    @CalledByNative
    public static void onDataTransferred(long compressedBytes, long uncompressedBytes) {
        TurboDelegate delegate = instance;
        // Nothing is recorded before the app's start created the delegate, nor for empty transfers.
        if (delegate == null || (compressedBytes <= 0 && uncompressedBytes <= 0)) {
            return;
        }
        StatsManager.DataSavingsSerializer savings = delegate.statsManager.dataSavingsSerializer;
        synchronized (savings.lock) {
            savings.pendingCompressed += compressedBytes;
            savings.pendingUncompressed += uncompressedBytes;
            delegate.statsManager.dataSavingsStore.flush();
        }
    }
}
