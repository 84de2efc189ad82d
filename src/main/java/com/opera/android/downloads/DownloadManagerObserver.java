package com.opera.android.downloads;

import J.N;

import org.chromium.base.annotations.CalledByNative;

import com.opera.android.browser.chromium.OperaBrowserContext;

/**
 * Hears the engine's download manager of one browser context: each download it creates, with the
 * path it goes to. It makes itself known to the engine as its context's observer when made.
 */
public abstract class DownloadManagerObserver {
    public final OperaBrowserContext browserContext;

    public DownloadManagerObserver(OperaBrowserContext browserContext) {
        this.browserContext = browserContext;
        N.downloadManagerObserverInit(this, browserContext.isOffTheRecord());
    }

    @CalledByNative
    public abstract void onDownloadCreated(DownloadItem item, String path, int source, int flags);
}
