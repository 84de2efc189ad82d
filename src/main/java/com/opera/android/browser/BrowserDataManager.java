package com.opera.android.browser;

import J.N;

import org.chromium.base.annotations.CalledByNative;

import unnamed.IndexedCallback;
import unnamed.IndexedTask;
import unnamed.ListenerList;

final public class BrowserDataManager {
    public static final ListenerList<StringCallback> callbacks = new ListenerList<>();

    public interface StringCallback {
        void onResult(String value);
    }

    /**
     * The result is not returned; the site and flag go to native code, which reports back through
     * the IndexedCallback.
     */
    public static void requestSiteData(String site, boolean flag) {
        IndexedTask task = new IndexedTask(1);
        N.MO3$NI3G(site, flag, new IndexedCallback(site, 6, task));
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
