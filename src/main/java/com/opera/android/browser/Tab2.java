/*
 * Declares the operations every tab type offers, from navigation and reload to history, security
 * state and thumbnails. It also nests two helpers: NavigationOptions carries a BitmapSink and two
 * deprecated integers into loadWithOptions, and SnapshotSource is the contract HistorySnapshot
 * implements to save a tab's state and rebuild a BrowserTab from it.
 */
package com.opera.android.browser;

import android.net.Uri;

import com.opera.api.Callback;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import unnamed.BitmapSink;
import unnamed.NativeFindInPageHandler;
import unnamed.CancelableTask;
import unnamed.TranslationRequest;
import unnamed.UriCallback;

/**
 * Common tab interface.
 */
public interface Tab2
{
    final class NavigationOptions
    {
        public final BitmapSink params;

        /**
         * The one-argument form sets extraFlags and priority to 0.
         */
        public NavigationOptions(BitmapSink params)
        {
            this.params = params;
            this.extraFlags = 0;
            this.priority = 0;
        }

        @Deprecated
        public NavigationOptions(BitmapSink params, int extraFlags, int priority)
        {
            this.params = params;
            this.extraFlags = extraFlags;
            this.priority = priority;
        }

        @Deprecated
        public final int extraFlags;
        @Deprecated
        public final int priority;
    }

    /**
     * An interface for tab snapshots.
     * Snapshots are used to restore tab state.
     */
    interface SnapshotSource
    {
        /**
         * HistorySnapshot implements this by building a BrowserTab whose TabNavigator reads the
         * snapshot's entries.
         */
        BrowserTab createSnapshot(TabFactory factory);

        HistorySnapshot.HistoryEntry getEntry();

        /**
         * HistorySnapshot writes its version number first, which its readFrom reads back before
         * anything else.
         */
        void writeSnapshot(DataOutputStream stream) throws IOException;

        /**
         * HistorySnapshot returns its tab id here, which is Integer.MIN_VALUE for data older than
         * version 7.
         */
        int getSnapshotId();

        class TitledUrl
        {
            public final String title;
            public final String url;

            /**
             * The argument order is title first, then url.
             */
            public TitledUrl(String title, String url)
            {
                this.url = url;
                this.title = title;
            }
        }
    }

    boolean isFrozen();

    boolean isCrashed();

    void runScript(Callback callback, String script, boolean untrusted);

    boolean isSecure();

    boolean handleUri(Uri uri, UriCallback params);

    void addToHomeScreen();

    boolean isActive();

    void resume();

    NativeFindInPageHandler getSecurityInfo();

    String getReferrer();

    void clearSelection();

    CancelableTask scheduleTask(Runnable task);

    int getScrollY();

    String getEncoding();

    boolean isFullscreen();

    void captureThumbnail(Callback callback, boolean useWebThumbnail);

    boolean isInitialized();

    NavigationHistory getHistory();

    boolean isPrivate();

    boolean isPinned();

    boolean canGoBack();

    String getUrl();

    String getTitle();

    int getTabIndex();

    int getProgress();

    /**
     * NetworkTimingTracker keys its pending navigations by this value.
     */
    int getId();

    void destroy();

    PageSecurityInfo getLoadState();

    TranslationRequest getPermissionManager();

    void loadWithOptions(boolean lazy, NavigationOptions params);

    void saveState();

    void close2();

    void setDesktopMode(boolean enable);

    void show();

    boolean isClosed();

    boolean setNavigationEnabled(boolean enabled);

    boolean isMuted();

    boolean fetchForms(Callback<List<Map<String, String>>> callback);

    com.opera.android.browser.chromium.NavigationStats getChromiumView();

    void reload();

    void stop2();

    void reloadNoCache();

    void goForward();

    void goBack();

    boolean isShowingErrorPage();
}
