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
     * Registers a listener for this page's events.
     */
    void addListener(BrowserTabListener listener);

    void removeListener(BrowserTabListener listener);

    /**
     * A listener for various Tab events. None of these methods receives the page, so a listener
     * that serves several pages cannot tell them apart from the call alone.
     */
    interface BrowserTabListener
    {
        /** A navigation is about to start (a page without a renderer). */
        void onClosed();

        /** The navigation that onClosed announced has been handled. */
        void onReadyToShow();

        void onUrlChanged();

        void onTitleChanged();

        void onNavigationStarted(NavigationHandle navigationHandle);

        void onNavigationFinished(NavigationHandle navigationHandle);

        void onNavigationCommitted(long timestampUs);

        void onLoadStarted();

        void onLoadFinished();

        void onLoadError(int code, String url, boolean fatal, boolean mainFrame);

        void onProgressChanged(int progress);

        void onFaviconChanged(long value);

        void onSecurityInfoChanged(PageSecurityInfo securityInfo);

        void onMessage(String module, String message);

        void onContentDestroyed();

        void onContentFocused();

        void onPopupCreated(ChromiumTab popup);

        void onVisibilityChanged();

        void onRenderProcessGone();

        /** The page's language was determined; the flag tells whether it may be translated. */
        void onFullscreenChanged(SettingKey language, boolean translatable);

        void onDownloadRequested(String url, String fileName, String mimeType, String contentDisposition);

        void onOverscroll(int x, int y);

        void onWebContentsReleased();
    }
}
