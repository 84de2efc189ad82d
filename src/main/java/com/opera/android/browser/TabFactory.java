/*
 * Builds each new tab from load params, defaulting to the label read from sessionData, and starts
 * its first load before returning it. Each tab gets a new id from browserHost, and the desktop
 * user agent setting fills in an unset override mode.
 */
package com.opera.android.browser;

import com.opera.android.settings.SettingsManager;
import com.opera.android.ui.TabDialogQueue;

import unnamed.DeepLinkRouter;
import unnamed.MojoCodec;
import unnamed.RetryableError;
import unnamed.StringChecker;
import unnamed.UrlUtils;

/** Creates new tabs with their initial URL and user agent mode. */
public final class TabFactory {
    public final StringChecker sessionData;
    public final SettingsManager settings;
    /**
     * Not final, and passed to each tab when it is created, so a later assignment does not reach
     * tabs already made.
     */
    public TabDialogQueue tabBar;
    public final BrowserFragment.FragmentCallbacksImpl fragmentCallbacks;
    public final TabIdAllocator browserHost;
    public final BrowserFragment.PageCallbacksImpl pageCallbacks;

    public TabFactory(TabIdAllocator browserHost, StringChecker sessionData, SettingsManager settings, BrowserFragment.PageCallbacksImpl pageCallbacks, BrowserFragment.FragmentCallbacksImpl fragmentCallbacks) {
        this.browserHost = browserHost;
        this.sessionData = sessionData;
        this.settings = settings;
        this.pageCallbacks = pageCallbacks;
        this.fragmentCallbacks = fragmentCallbacks;
    }

    public final BrowserTab createTab(boolean incognito, DeepLinkRouter sessionContext) {
        String initialUrl = sessionData.getLabel();
        RetryableError params = UrlUtils.createLoadParams(initialUrl, null, sessionContext);
        // Missing params for the label are fatal, and the exception names the URL.
        if (params == null) {
            throw new IllegalStateException(MojoCodec.concat("Initial URL not valid: ", initialUrl));
        }
        return createTabFromParams(incognito, sessionContext, params);
    }

    public final BrowserTab createTabFromParams(boolean incognito, DeepLinkRouter sessionContext, RetryableError params) {
        // Only mode 0 takes the setting, which writes 2 into the caller's params; mode 2 also sets
        // the navigator's desktop flag.
        if (params.overrideMode == 0 && settings.getUseDesktopUserAgent()) {
            params.overrideMode = 2;
        }
        BrowserTab browserTab = new BrowserTab(this, new TabNavigator(browserHost, browserHost.allocateTabId(), incognito, params.overrideMode == 2), fragmentCallbacks, tabBar, sessionData, pageCallbacks, sessionContext);
        browserTab.loadUrl(params);
        return browserTab;
    }

    public interface TabMetadata {
        String getTitle();
        String getUrl();
    }
}
