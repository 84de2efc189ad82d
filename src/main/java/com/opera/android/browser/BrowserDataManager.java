package com.opera.android.browser;

import J.N;

import org.chromium.base.Callback;
import org.chromium.base.annotations.CalledByNative;

import unnamed.ListenerList;

final public class BrowserDataManager {
    public static final ListenerList<StringCallback> callbacks = new ListenerList<>();

    public interface StringCallback {
        void onResult(String value);
    }

    /**
     * The result is not returned; the site and flag go to native code, which reports back once
     * the site's data is cleared: then every listener hears the site.
     */
    public static void requestSiteData(String site, boolean flag) {
        N.MO3$NI3G(site, flag, (Callback<Object>) done -> {
            for (StringCallback callback : callbacks) {
                callback.onResult(site);
            }
        });
    }

    public interface CookiesAndLocalStorageUsageCallback {
        @CalledByNative
        void run(String[] entries, long size, boolean flag);
    }

    public interface SizeCallback {
        @CalledByNative
        void run(long size);
    }
}
