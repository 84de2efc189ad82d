/*
 * Gives native code the number of whole days since the stored first-launch time, or -1 when no
 * time is recorded.
 */
package com.opera.android.browser;

import java.util.concurrent.TimeUnit;

import org.chromium.base.annotations.CalledByNative;

import unnamed.InstallTimeStore;

/**
 * Exposes the number of days since the first launch to native code.
 */
public class FraudProtectionService {

    public final InstallTimeStore store;

    public FraudProtectionService(InstallTimeStore store) {
        this.store = store;
    }

    @CalledByNative
    public final int getDaysSinceFirstLaunch() {
        InstallTimeStore.InstallTimeInfo info = store.readInstallTime();
        // A missing record falls back to EMPTY, so a null read and a stored time of 0 both end in
        // the -1 branch below.
        long firstLaunch = (info == null ? InstallTimeStore.InstallTimeInfo.EMPTY : info)
                .lastUpdateTime;
        if (firstLaunch == 0) {
            return -1;
        }
        // toDays truncates, so 36 hours elapsed gives 1 and 23 hours gives 0.
        return (int) TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - firstLaunch);
    }
}
