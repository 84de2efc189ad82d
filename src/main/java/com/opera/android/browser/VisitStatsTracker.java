/*
 * Reports each finished navigation from NetworkTimingTracker that is proxied and crosses documents
 * as an app event. The event carries a domain category, the load time and the compression setting.
 * The constructor subscribes to the tracker. The domain-to-category lookup uses a native matcher
 * that is built on the first lookup from the ContentCache data.
 */
package com.opera.android.browser;

import J.N;

import android.text.TextUtils;

import java.util.Locale;

import unnamed.BrowserEventSink;
import unnamed.ContentCache;
import unnamed.DomainMatcher;
import unnamed.StatsSink;
import unnamed.UrlUtils;

/**
 * Tracks navigations and records statistics about the page loading process.
 */
public final class VisitStatsTracker implements NetworkTimingTracker.NavigationTimingListener
{
    public final NetworkTimingTracker navigationTracker;
    public final ContentCache categories;
    public final BrowserEventSink visitStats;

    /**
     * The sink's value is cast to BrowserEventSink, so it must provide one.
     */
    public VisitStatsTracker(NetworkTimingTracker navigationTracker, ContentCache categories,
                             StatsSink visitStats)
    {
        this.navigationTracker = navigationTracker;
        navigationTracker.listeners.addObserver(this);
        this.categories = categories;

        this.visitStats = (BrowserEventSink) visitStats.get();
    }

    @Override
    public void onNavigationFinished(BrowserTab tab, NetworkTimingTracker.PendingNavigation navigation, long stopTime, boolean isProxied)
    {
        // Only navigations with a true proxy flag that are not same-document are counted.
        if (!isProxied || navigation.isSameDocument) {
            return;
        }

        String url = tab.getUrl();
        String domain = UrlUtils.getDomain(url);
        // Stays -1 when the domain is empty, no matcher exists or the domain is not found.
        int category = -1;
        if (!TextUtils.isEmpty(domain)) {
            ContentCache.Data data = (ContentCache.Data) categories.getData();
            if (data.matcher != null) {
                String key = domain.toLowerCase(Locale.US);
                DomainMatcher matcher = data.matcher;
                // the native matcher is created on first use
                if (matcher.nativePtr == 0L) {
                    matcher.nativePtr = N.MI0Rv3JF(matcher.data);
                    // The Java-side data is released once the native matcher holds it, so this
                    // branch runs once per matcher.
                    matcher.data = null;
                }
                int index = N.M5b5omst(matcher.nativePtr, key);
                if (index != -1) {
                    category = data.categoryIds[index];
                }
            }
        }
        // Both times are SystemClock uptime values in milliseconds: a start of 1000 and a stop of
        // 1750 give 750.
        long loadMillis = stopTime - navigation.startTime;

        visitStats.onAppEvent(category, loadMillis, navigation.compressionEnabled);
    }
}
