/*
 * Answers native queries for the secure DNS server template and mode by reading the application's
 * DNS settings again on every call, so a settings change is seen on the next query because nothing
 * is cached here. Probe results are passed straight to the callback that native code supplies.
 */
package com.opera.android.browser;

import com.opera.android.OperaApplication;
import com.opera.api.Callback;

import org.chromium.base.annotations.CalledByNative;

import unnamed.AppContext;
import unnamed.AppContextHolder;

public class DnsOverHttpsConfigManager {
    @CalledByNative
    public static String getServerTemplate() {
        return OperaApplication.fromContext(AppContextHolder.context)
                .getDnsSettings()
                .getTemplate();
    }

    @CalledByNative
    public static int getSecureDnsMode() {
        return OperaApplication.fromContext(AppContextHolder.context)
                .getDnsSettings()
                .getMode();
    }

    @CalledByNative
    public static void onProbeResult(Callback<Boolean> callback, boolean status) {
        callback.onResult(status);
    }
}
