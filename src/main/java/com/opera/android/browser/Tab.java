package com.opera.android.browser;

import android.net.Uri;

import org.chromium.content_public.browser.NavigationHandle;

import unnamed.DeepLinkRouter;
import unnamed.ScaleFactor;
import unnamed.SecurityLevel;
import unnamed.SettingKey;
import unnamed.UrlUtils;

/**
 * PageStateController uses getTabView from this type to pick state 3.
 */
public interface Tab extends Tab2 {

    /**
     * Most callbacks receive a BrowserTab; destruction, attach, selection and navigation requests
     * receive a Tab.
     */
    interface TabListener {
        void onFaviconChanged(BrowserTab tab);
        void onThemeChanged(BrowserTab tab);
        void onTabError(int errorCode, BrowserTab tab);
        void onTabShown(BrowserTab tab);
        void onTabHidden(BrowserTab tab);
        void onProgressChanged(BrowserTab tab, long text);
        void onLoadingChanged(BrowserTab tab, boolean loading, boolean hasLoaded);
        void onTabCreated(BrowserTab tab);
        void onScrollChanged(BrowserTab tab, int scrollX, int scrollY);
        void onTabDestroyed(Tab tab);
        /** The tab's live page was dropped (its history is kept until it is shown again). */
        default void onTabDiscarded(BrowserTab tab) {}
        void onTabAttached(Tab tab);
        void onTitleChanged(BrowserTab tab, String newTitle, String oldTitle);
        void onNavigationStarted(BrowserTab tab, org.chromium.content_public.browser.NavigationHandle navigationHandle);
        void onNavigationFinished(BrowserTab tab, org.chromium.content_public.browser.NavigationHandle navigationHandle);
        void onPageLoaded(BrowserTab tab);
        void onSecurityChanged(BrowserTab tab, PageSecurityInfo securityInfo);
        void onTabSelected(Tab tab);
        void onTabReplaced(BrowserTab tabToReplace, BrowserTab replacementTab);
        void onTabRestored(BrowserTab tab);
        void onHistoryUpdated(BrowserTab tab, long param1);
        void onDownloadRequested(BrowserTab tab, String url, String fileName, String mimeType, String contentDisposition);
        void onTabClosed(BrowserTab tab);
        void onNavigationRequested(Tab tab, SettingKey navigationSetting, boolean isExternal);
    }

    SnapshotSource getState();

    boolean isClosed2();

    boolean isLoading();

    /** Whether the tab's page is in memory (the tab is not frozen). */
    default boolean isLoaded() {
        return !isFrozen();
    }

    /** How much of the tab's page is shown; the engine stand-in shows none (fraction 0). */
    default DisplayState getDisplayState() {
        return DisplayState.NONE;
    }

    /** The shown fraction of a tab's page, 0 (none) to 1 (all). */
    final class DisplayState {
        public static final DisplayState NONE = new DisplayState(0F);

        public final float fraction;

        public DisplayState(float fraction) {
            this.fraction = fraction;
        }
    }

    void addObserver(TabListener listener);

    /** The tab behind this one. */
    Tab getSessionData();

    String getUserAgent();

    String getOriginalUrl();

    String getUrl2();

    ScaleFactor getScaleFactor();

    /**
     * A non-null result makes PageStateController choose state 3 for a tab that is not
     * initialized.
     */
    BrowserTab3 getTabView();

    void setLastActive(long epochTime);

    String getTitle2();

    boolean isIncognito();

    /** How the tab was opened. */
    DeepLinkRouter getSessionContext();

    SecurityLevel getSecurityState();

    long getLastActiveTime();

    boolean isPinned2();

    boolean isDestroyed();

    void removeObserver(TabListener listener);

    String getReferrer2();

    String getDisplayUrl();

    /** Loads a page in the tab. */
    void loadUrl(String url);

    void stopLoading();

    boolean canGoForward();

    /** The tab that does the work behind this one. */
    Tab getImpl();

    /** Whether the tab shows a page the browser draws itself rather than a web page. */
    boolean isNativePage();

    /** Pauses the page; a hidden one also stops being shown. */
    void pause(boolean hidden);

    /** Tells the tab's observers that it is the selected tab (the address bar took it up). */
    void notifySelected();

    /** The tab shows the start page (operaui://startpage). */
    default boolean isStartPage() {
        String url = getUrl();
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return "operaui".equals(uri.getScheme()) && "startpage".equals(uri.getHost());
    }

    /** Nothing is loaded in the tab: no address, or about:blank. */
    default boolean isBlank() {
        return UrlUtils.isBlank(getUrl());
    }

    void toggleReaderMode();

    void addToSpeedDial();

    void addToBookmarks();

    void addToReadingList();

    void takeSnapshot();

    /** The history entry of the page shown; null before the first navigation. */
    default NavigationEntry getNavigationEntry() {
        NavigationHistory history = getHistory();
        return history == null || history.getCurrentEntryIndex() < 0 ? null
                : history.getEntryAtIndex(history.getCurrentEntryIndex());
    }

    /** Whether a navigation of the tab has committed: its history holds an entry. */
    default boolean hasCommittedNavigation() {
        NavigationHistory history = getHistory();
        return history != null && history.getEntryCount() > 0;
    }

    /**
     * Starts saving the page as an MHTML document to the given URI; the callback hears whether
     * it was written. Returns false when no save was started.
     */
    boolean saveAsMhtml(android.net.Uri target, com.opera.api.Callback<Boolean> callback);

    /** Opens the tab's screen menu (OmniButtonView, action SCREEN_MENU); a tab without one does nothing. */
    default void openScreenMenu() {
    }

    /**
     * Hands the tab a history snapshot to take on (RunnableTask2 kind 9). A tab that is not built
     * from snapshots keeps its own history.
     */
    default void setState(SnapshotSource state) {
    }
}
