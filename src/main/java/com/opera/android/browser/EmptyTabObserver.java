/*
 * Gives every Tab.TabListener callback an empty body, so a subclass overrides only the events it
 * reacts to and inherits no-op handling for the rest. NetworkTimingTracker in this package is one
 * such subclass: it overrides the closed, error and both navigation callbacks and leaves the rest
 * here.
 */
package com.opera.android.browser;

import org.chromium.content_public.browser.NavigationHandle;

import unnamed.SettingKey;

/**
 * An empty tab observer, implementing all methods in a NOP way. Use as a helper
 * to simplify implementing interfaces.
 */
public class EmptyTabObserver implements Tab.TabListener
{
    @Override
    public void onHistoryUpdated(BrowserTab tab, long lastCommitTime) {}

    @Override
    public void onTabCreated(BrowserTab tab) {}

    @Override
    public void onTabAttached(Tab tab) {}

    @Override
    public void onTabReplaced(BrowserTab oldTab, BrowserTab newBrowserTab) {}

    @Override
    public void onTabSelected(Tab oldTab) {}

    @Override
    public void onTabShown(BrowserTab newTab) {}

    @Override
    public void onTabHidden(BrowserTab oldTab) {}

    @Override
    public void onTabClosed(BrowserTab tab) {}

    @Override
    public void onTabDestroyed(Tab tab) {}

    /**
     * The int comes before the tab, unlike the other callbacks; NetworkTimingTracker's override
     * compares this int against 100.
     */
    @Override
    public void onTabError(int error, BrowserTab tab) {}

    @Override
    public void onTabRestored(BrowserTab tab) {}

    @Override
    public void onLoadingChanged(BrowserTab tab, boolean loading,
                                 boolean success) {}

    @Override
    public void onPageLoaded(BrowserTab tab) {}

    @Override
    public void onProgressChanged(BrowserTab tab, long progress) {}

    @Override
    public void onScrollChanged(BrowserTab tab, int scrollX, int scrollY) {}

    @Override
    public void onSecurityChanged(BrowserTab tab, PageSecurityInfo securityInfo) {}

    @Override
    public void onFaviconChanged(BrowserTab tab) {}

    @Override
    public void onTitleChanged(BrowserTab tab, String url, String title) {}

    @Override
    public void onDownloadRequested(BrowserTab tab, String url, String fileName,
                                    String mimeType, String contentDisposition) {}

    /**
     * NetworkTimingTracker overrides this pair: onNavigationFinished opens tracking for a handle,
     * and onNavigationStarted with that same handle settles it. The empty bodies here make a plain
     * EmptyTabObserver ignore both.
     */
    @Override
    public void onNavigationStarted(BrowserTab tab, NavigationHandle navigationHandle) {}

    @Override
    public void onNavigationFinished(BrowserTab tab, NavigationHandle navigationHandle) {}

    @Override
    public void onNavigationRequested(Tab tab, SettingKey settingKey, boolean isInsecureSiteConfirmed) {}

    @Override
    public void onThemeChanged(BrowserTab tab) {}
}
