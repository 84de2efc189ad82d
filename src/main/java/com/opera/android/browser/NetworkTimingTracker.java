/*
 * Measures HTTP and HTTPS navigations per tab and reports the finished ones to
 * NavigationTimingListener observers such as VisitRecorder and VisitStatsTracker. It registers
 * itself with the TabManager as a tab observer. onNavigationFinished opens a PendingNavigation
 * keyed by tab id; onNavigationStarted with the same handle, onTabClosed and onTabError then fill
 * in its state, in whatever order they arrive. finishTracking reports only once the needed
 * timestamps are set and removes the entry before notifying, so each pending navigation is
 * reported at most once.
 */
package com.opera.android.browser;

import android.os.SystemClock;

import com.opera.android.settings.SettingsManager;
import com.opera.android.vpn.VpnController;

import java.util.HashMap;

import org.chromium.content_public.browser.NavigationHandle;
import org.chromium.url.GURL;

import unnamed.Iterators;
import unnamed.ListenerList;
import unnamed.ServiceFactory2;

/**
 * Observes network navigations and notifies listeners when they finish.
 */
public final class NetworkTimingTracker extends EmptyTabObserver
{
    /**
     * A callback for network timing updates.
     */
    public interface NavigationTimingListener
    {
        void onNavigationFinished(BrowserTab tab, PendingNavigation navigation, long stopTime,
                                  boolean isProxied);
    }

    /**
     * Requires flag b to be set and e() to equal exactly "http" or "https"; the comparison is
     * case-sensitive.
     */
    public static boolean isHttpUrl(GURL url)
    {
        return url.b && (url.e().equals("http") || url.e().equals("https"));
    }

    /**
     * Holds one pending navigation per tab id; a new navigation in the same tab replaces the
     * previous entry.
     */
    public final HashMap<Integer, PendingNavigation> pendingNavigations = new HashMap<>();
    public final ServiceFactory2 vpnManager;
    public final SettingsManager settings;
    public final ListenerList<NavigationTimingListener> listeners =
            new ListenerList<>();

    public NetworkTimingTracker(TabManager tabs, SettingsManager settings,
                                ServiceFactory2 vpnManager)
    {
        tabs.addTabObserver(this);
        this.settings = settings;
        this.vpnManager = vpnManager;
    }

    /**
     * A cross-document navigation needs both progressFullTime and commitTime to be non-zero. Until
     * then the entry stays in the map and the call does nothing, so whichever callback sets the
     * last timestamp completes it.
     */
    public void finishTracking(BrowserTab tab, PendingNavigation navigation, long time)
    {
        if (!navigation.isSameDocument &&
            (navigation.progressFullTime == 0 || navigation.commitTime == 0)) {
            return;
        }

        pendingNavigations.remove(tab.getId());
        String url = tab.getUrl();
        VpnController vpnController = (VpnController) vpnManager.get();
        boolean vpnEnabled = vpnController.state.enabled;
        boolean shouldProxyUrl;
        // The flag is true whenever the VPN is off. With the VPN on, the first clause always
        // holds, so the test reduces to isReload or isPlainVpnOn(): when that holds the result is
        // isProxiedUrl(url), otherwise true.
        if (vpnEnabled) {
            boolean isReload = navigation.isReload;
            if ((!isReload || vpnEnabled) && (isReload || vpnController.isPlainVpnOn())) {
                shouldProxyUrl = vpnController.isProxiedUrl(url);
            } else {
                shouldProxyUrl = true;
            }
        } else {
            shouldProxyUrl = true;
        }

        ListenerList.ListenerIterator it = Iterators.iterate(listeners, listeners);
        while (it.hasNext()) {
            ((NavigationTimingListener) it.next()).onNavigationFinished(tab, navigation, time, shouldProxyUrl);
        }
    }

    @Override
    public void onTabClosed(BrowserTab tab)
    {
        PendingNavigation pending = pendingNavigations.get(tab.getId());
        if (pending == null) {
            return;
        }

        // commitTime is set only once; a repeated call keeps the first timestamp.
        if (pending.commitTime != 0) {
            return;
        }
        long time = pending.commitTime = SystemClock.uptimeMillis();
        // While the handle is still set, onNavigationStarted has not yet matched it and completes
        // the tracking itself.
        if (pending.handle == null) {
            finishTracking(tab, pending, time);
        }
    }

    @Override
    public void onNavigationStarted(BrowserTab tab, NavigationHandle navigationHandle)
    {
        PendingNavigation pending = pendingNavigations.get(tab.getId());

        // Only the handle stored by onNavigationFinished is accepted, compared by reference; other
        // handles for the tab are ignored.
        if (pending == null || pending.handle != navigationHandle) {
            return;
        }

        pending.handle = null;
        // Only committed HTTP navigations without an error status and of an
        // accepted transition type are finished; others stop being tracked.
        if (navigationHandle.g && !navigationHandle.i &&
            !navigationHandle.h && (navigationHandle.k < 400 || navigationHandle.k >= 600) &&
            isHttpUrl(navigationHandle.e) && !(
                navigationHandle.d != null && (navigationHandle.d & 0xFF) == 8 ||
                navigationHandle.d != null &&
                (navigationHandle.d & 0x01000000) != 0
            )) {
            // Without a commitTime the entry stays pending with its handle cleared, and
            // onTabClosed finishes it later.
            if (pending.commitTime == 0 && !pending.isSameDocument) {
                return;
            }
            finishTracking(tab, pending, SystemClock.uptimeMillis());
            return;
        }

        // A navigation that fails the conditions above is dropped without notifying listeners.
        pendingNavigations.remove(tab.getId());
    }

    @Override
    public void onNavigationFinished(BrowserTab tab, NavigationHandle navigationHandle)
    {
        // Tracking starts only for HTTP or HTTPS URLs where flag c is clear or flag b is set.
        boolean isHttpNavigation = (!navigationHandle.c || navigationHandle.b) &&
                                   isHttpUrl(navigationHandle.e);
        if (!isHttpNavigation) {
            return;
        }
        // The second argument fills PendingNavigation.isReload with tab.isSecure().
        pendingNavigations.put(tab.getId(),
                new PendingNavigation(settings.getCompression(), tab.isSecure(),
                        navigationHandle));
    }

    @Override
    public void onTabError(int progress, BrowserTab tab)
    {
        PendingNavigation pending = pendingNavigations.get(tab.getId());
        if (pending == null) {
            return;
        }
        // progressFullTime is recorded once, on the first value of 100 or more; finishTracking
        // completes the navigation only if commitTime is also set.
        if (pending.progressFullTime == 0 && progress >= 100) {
            finishTracking(tab, pending, pending.progressFullTime = SystemClock.uptimeMillis());
        }
    }

    public static final class PendingNavigation
    {
        public final boolean compressionEnabled;
        public final boolean isSameDocument;
        public final boolean isReload;
        /**
         * Uptime at creation; listeners subtract it from the stop time to get the load duration.
         */
        public final long startTime;
        public NavigationHandle handle;
        public long commitTime;
        public long progressFullTime;

        public PendingNavigation(boolean compressionEnabled, boolean isReload,
                                 NavigationHandle navigationHandle)
        {
            this.startTime = SystemClock.uptimeMillis();
            this.compressionEnabled = compressionEnabled;
            this.isSameDocument = navigationHandle.c;
            this.isReload = isReload;
            handle = navigationHandle;
        }
    }
}
