/*
 * A lifecycle-bound tracker that watches browser tabs for visits to one target URL and tells the
 * entry-point manager's controller when one happens. UrlTabObserver normalizes each tab's URL
 * through a native call and compares it with the stored target, both when a navigation starts and
 * when a tab is selected. The tracker observes the status state from onCreate, and onDestroy
 * detaches it from the lifecycle and removes any tab listener that has been set.
 */
package com.opera.android.shakewin.ui;

import J.N;

import android.text.TextUtils;

import com.opera.android.browser.Tab;
import com.opera.android.browser.TabManager;
import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.EmptyTabObserver;
import com.opera.android.shakewin.ShakeWinStatus;
import com.opera.android.shakewin.ShakeWinEntrypointManager;
import com.opera.android.ui.UiBridge;

import org.chromium.content_public.browser.NavigationHandle;

import androidx.lifecycle.LifecycleOwner;
import com.opera.android.browser.TabObserverHolder;
import unnamed.ShakeWinListener;
import unnamed.StateObserver;
import unnamed.ShakeWinSource;

public class ShakeWinFrontendTabTracker extends UiBridge {

    public static final class UrlTabObserver extends EmptyTabObserver {
        public final String targetUrl;
        public final ShakeWinEntrypointManager callback;

        public UrlTabObserver(String url, ShakeWinEntrypointManager callback) {
            targetUrl = url;
            this.callback = callback;
        }

        @Override
        public final void onNavigationStarted(BrowserTab tab, NavigationHandle navigation) {
            String url = tab.getUrl();
            // TextUtils.isEmpty covers both null and empty URLs, so neither reaches the native
            // normalization call.
            if (!TextUtils.isEmpty(url)) {
                String normalizedUrl = N.MpCt7siL(url);
                // This is an exact string match, so targetUrl must be in the same form the native
                // call returns; a null targetUrl would throw here.
                if (targetUrl.equals(normalizedUrl)) {
                    callback.controller.onTargetUrlVisited();
                }
            }
        }

        @Override
        public final void onTabSelected(Tab tab) {
            String url = tab.getUrl();
            if (!TextUtils.isEmpty(url)) {
                String normalizedUrl = N.MpCt7siL(url);
                if (targetUrl.equals(normalizedUrl)) {
                    callback.controller.onTargetUrlVisited();
                }
            }
        }
    }

    public final TabManager tabs;
    public final ShakeWinStatus shakeWin;
    public final TabObserverHolder tabObserver;
    public TabManager.Listener tabListener;

    public ShakeWinFrontendTabTracker(TabManager tabs, ShakeWinEntrypointManager callback,
                                      ShakeWinStatus status, ShakeWinSource api) {
        this.tabs = tabs;
        // The listener wraps the API source and the manager, and the holder keeps it as the tab
        // observer.
        final ShakeWinListener shakeWinListener = new ShakeWinListener(api, 1, callback);
        tabObserver = new TabObserverHolder(shakeWinListener);
        shakeWin = status;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        shakeWin.getState().observe(owner, new StateObserver(this, 11));
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        // The listener may never have been set; clearing the field after removal makes a second
        // onDestroy do nothing.
        if (tabListener != null) {
            tabs.removeListener(tabListener);
            tabListener = null;
        }
    }
}
