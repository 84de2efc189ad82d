package com.opera.android.browser;

import org.chromium.content_public.browser.NavigationHandle;

import unnamed.RetryableError;
import unnamed.SettingKey;

/**
 * An interface to communicate with a BrowserTab implementation.
 */
public interface BrowserTab2 extends Tab2
{
    void setDelegate(RetryableError delegate);

    void stopLoading();

    void setZoom(int zoomLevel);

    boolean canScrollBy(int x, int y);

    void onPause();

    void setVisible(boolean isVisible);

    /**
     * Has no methods. Implementing it only tags a type.
     */
    interface TabMarker {

    }

    /**
     * A listener for various Tab events.
     */
    interface BrowserTabListener
    {
        /**
         * None of these methods receives the tab, so a listener that serves several tabs cannot
         * tell them apart from the call alone.
         */
        void onReloadComplete();

        void onDownloadRequested(DownloadRequest download);

        void onLoadStarted();

        void onLoadFinished();

        void onLoadError(int code, String description, boolean isHttp, boolean isMainFrame);

        void onAuthRequired(String host, String realm, String hostProtocol,
                            String authenticationProtocol);

        void onSslStateChanged(SettingKey settingKey, boolean isInsecureSiteConfirmed);

        void onProgressChanged(int progress, int readBytes);

        void onTitleChanged();

        void onScrollTime(long scrollTime);

        void onFirstPaint(long paintTimeMillis);

        void onDidFinishNavigation(NavigationHandle navigationHandle);

        void onNavigationEntryChanged(PageSecurityInfo securityInfo);

        void onClosed();

        void onDidStartNavigation(NavigationHandle navigationHandle);

        void onReadyToShow();

        void onMessageReceived(String module, String message);

        void onRendererCrashed();

        void onThemeColorChanged(int themeColor);
    }
}
