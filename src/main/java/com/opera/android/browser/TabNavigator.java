/*
 * Implements the tab interface over an in-memory navigation history with no page renderer, so
 * navigations only edit the entry list and index and then replay listener events. setDelegate
 * appends an entry for an error's URL and drops any forward entries. setZoom moves the index by an
 * offset, and stopLoading, onPause and setVisible(true) call it with -1, 1 and 0. Both send the
 * same listener sequence, set navigating and pendingUrl only while they run, and send
 * onReadyToShow at the end even if a step throws. Several accessors report this state under other
 * names, and many other members are no-ops or return fixed values.
 */
package com.opera.android.browser;

import android.net.Uri;
import android.text.TextUtils;

import com.opera.android.browser.chromium.NavigationStats;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.chromium.base.ObserverList;
import org.chromium.content_public.browser.NavigationHandle;
import org.chromium.url.GURL;

import unnamed.NavigationHistorySnapshot;
import unnamed.RetryableError;
import unnamed.NativeFindInPageHandler;
import unnamed.StringUtils;
import unnamed.TabNavigationEntry;
import unnamed.TranslationRequest;
import unnamed.CancelableTask;
import unnamed.UriCallback;
import unnamed.UrlUtils;

public final class TabNavigator implements BrowserTab2 {
    /**
     * Set only by setVisible and reported by isFullscreen.
     */
    public boolean inProgress;

    /**
     * True only while setDelegate or setZoom is running; reported by isPrivate.
     */
    public boolean navigating;

    /**
     * URL of the navigation in progress, or null otherwise; returned by getEncoding.
     */
    public String pendingUrl;

    public final ObserverList<BrowserTabListener> listeners = new ObserverList<>();

    /**
     * Pre-incremented before each use, so the first entry gets id Integer.MIN_VALUE + 1, that is
     * -2147483647, and later ids count up from there.
     */
    public int entryCounter = Integer.MIN_VALUE;

    public final TabIdAllocator host;
    public final NavigationHistorySnapshot history;
    public final boolean incognito;
    public final int tabId;
    public final boolean lazyLoad;

    public TabNavigator(TabIdAllocator webTabIdAllocator, int id, NavigationHistory entries,
                        boolean incognito, boolean lazyLoad) {
        this.host = webTabIdAllocator;
        this.history = new NavigationHistorySnapshot(entries);
        this.incognito = incognito;
        tabId = id;
        this.lazyLoad = lazyLoad;
    }

    public TabNavigator(TabIdAllocator webTabIdAllocator, int id, boolean incognito, boolean lazyLoad) {
        this.host = webTabIdAllocator;
        // Starts with no entries and current index -1; the first addHistoryEntry moves the index
        // to 0.
        this.history = new NavigationHistorySnapshot(-1);
        this.incognito = incognito;
        this.tabId = id;
        this.lazyLoad = lazyLoad;
    }

    public TabNavigator(TabIdAllocator webTabIdAllocator, HistorySnapshot historySnapshot) {
        this.host = webTabIdAllocator;
        // A tab restored from a snapshot is never incognito or lazily loaded.
        this.history = historySnapshot.toNavigationEntries();
        this.incognito = false;
        this.tabId = historySnapshot.tabId;
        this.lazyLoad = false;
    }

    /**
     * Navigates to the error's URL as a new history entry. Listeners get onClosed, then
     * onNavigationFinished, then onUrlChanged and onTitleChanged, then onNavigationStarted, then
     * onLoadError. navigating and pendingUrl are set only for this call.
     */
    @Override
    public final void setDelegate(RetryableError error) {
        String url = error.url;
        this.navigating = true;
        this.pendingUrl = url;
        for (BrowserTabListener listener : this.listeners) {
            listener.onClosed();
        }
        try {
            // The entry is added before the events are sent, so notifyEntryChanged reports the new
            // entry.
            this.addHistoryEntry(error);
            NavigationHandle handle = this.createNavigationHandle(new GURL(url));
            this.notifyNavigationStarted();
            for (BrowserTabListener listener : this.listeners) {
                listener.onNavigationStarted(handle);
            }
            this.notifyEntryChanged();
        } catch (Throwable e) {
            try {
                this.navigating = false;
                this.pendingUrl = null;
                for (BrowserTabListener listener : this.listeners) {
                    listener.onReadyToShow();
                }
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            // The exception is rethrown only after listeners get onReadyToShow; a failure during
            // that cleanup is attached as suppressed.
            throw e;
        }
        this.navigating = false;
        this.pendingUrl = null;
        for (BrowserTabListener listener : this.listeners) {
            listener.onReadyToShow();
        }
    }

    @Override
    public final void addListener(BrowserTabListener listener) {
        this.listeners.addObserver(listener);
    }

    @Override
    public final void removeListener(BrowserTabListener listener) {
        this.listeners.removeObserver(listener);
    }

    /**
     * Sends only the URL and title change events; callers send onNavigationStarted afterwards.
     */
    public final void notifyNavigationStarted() {
        for (BrowserTabListener listener : this.listeners) {
            listener.onUrlChanged();
            listener.onTitleChanged();
        }
    }

    /**
     * Reports the current entry to each listener through onLoadError, with its id, its URL and two
     * true flags. Callers run it last so that it sees the index after the move.
     */
    public final void notifyEntryChanged() {
        for (BrowserTabListener listener : this.listeners) {
            NavigationHistorySnapshot h = this.history;
            NavigationEntry ne = h.getEntryAtIndex(h.currentIndex);
            listener.onLoadError(ne.getId(), ne.getUrl(), true, true);
        }
    }

    /**
     * The handle carries only the target URL. onNavigationFinished is sent here, before callers
     * send onNavigationStarted.
     */
    public final NavigationHandle createNavigationHandle(GURL gurl) {
        NavigationHandle handle = new NavigationHandle();
        handle.initialize(0L, gurl,
                GURL.emptyGURL(), GURL.emptyGURL(),
                true, false, false, null, 0, false, false, false, false, 0L, false, false);

        for (BrowserTabListener listener : this.listeners) {
            listener.onNavigationFinished(handle);
        }
        return handle;
    }

    public final void addHistoryEntry(RetryableError error) {
        NavigationHistorySnapshot history = this.history;
        ArrayList entries = history.entries;
        // Starting a new navigation discards any forward history
        if (history.currentIndex + 1 < history.getEntryCount()) {
            entries.subList(history.currentIndex + 1, history.getEntryCount()).clear();
        }
        int counter = ++this.entryCounter;
        entries.add(new TabNavigationEntry(counter, error));
        history.currentIndex = history.getEntryCount() - 1;
    }

    @Override
    public final boolean isPrivate() {
        // Reports whether a navigation is running.
        return this.navigating;
    }

    @Override
    public final boolean isSecure() {
        // Reports the incognito flag.
        return this.incognito;
    }

    @Override
    public final boolean isPinned() {
        NavigationHistorySnapshot history = this.history;
        // True when forward entries exist, for example at index 1 of 3 entries.
        return history.currentIndex + 1 < history.getEntryCount();
    }

    @Override
    public final void reload() {
    }

    @Override
    public final void stop2() {
    }

    @Override
    public final void goBack() {
    }

    @Override
    public final boolean canGoBack() {
        return false;
    }

    @Override
    public final void goForward() {
    }

    @Override
    public final void close2() {
    }

    @Override
    public final boolean handleUri(Uri uri, UriCallback options) {
        return false;
    }

    @Override
    public final void stopLoading() {
        // Steps back one entry through setZoom.
        this.setZoom(-1);
    }

    @Override
    public final void saveState() {
    }

    @Override
    public final boolean isClosed() {
        NavigationHistorySnapshot snapshot = this.history;
        // True when an earlier entry exists, that is, when the index is 1 or more.
        return snapshot.currentIndex > 0;
    }

    @Override
    public final NavigationStats getChromiumView() {
        return null;
    }

    @Override
    public final void destroy() {
    }

    @Override
    public final boolean isShowingErrorPage() {
        return false;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final int getProgress() {
        return 8;
    }

    @Override
    public final void setZoom(int offset) {
        NavigationHistorySnapshot snapshot = this.history;
        // The URL is read at the target index before anything changes, so an offset outside the
        // list fails before any listener is notified.
        String url = snapshot.getEntryAtIndex(snapshot.currentIndex + offset).getUrl();
        this.navigating = true;
        this.pendingUrl = url;
        for (BrowserTabListener listener : this.listeners) {
            listener.onClosed();
        }
        try {
            NavigationHandle handle = this.createNavigationHandle(new GURL(url));
            // The index moves only after the handle is created, so a failure there leaves the
            // history where it was.
            snapshot.currentIndex += offset;
            this.notifyNavigationStarted();
            for (BrowserTabListener listener : this.listeners) {
                listener.onNavigationStarted(handle);
            }
            this.notifyEntryChanged();
        } catch (Throwable e) {
            try {
                this.navigating = false;
                this.pendingUrl = null;
                for (BrowserTabListener listener : this.listeners) {
                    listener.onReadyToShow();
                }
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        this.navigating = false;
        this.pendingUrl = null;
        for (BrowserTabListener listener : this.listeners) {
            listener.onReadyToShow();
        }
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void runScript(Callback callback, String script, boolean flag) {
        // Answers the callback at once with null and runs no script.
        callback.onResult2(null);
    }

    @Override
    public final int getId() {
        return this.tabId;
    }

    @Override
    public final String getTitle() {
        NavigationHistorySnapshot snapshot = this.history;
        String title = snapshot.getEntryAtIndex(snapshot.currentIndex).getTitle();
        // An empty title falls back to a display form of the renderer URL for the current page.
        if (TextUtils.isEmpty(title)) {
            String rendererUrl = BrowserUtils.getRendererUrl(this.getUrl());
            String[] schemes = UrlUtils.schemes;
            title = StringUtils.toDisplayTitle(rendererUrl);
        }
        return title;
    }

    @Override
    public final String getUrl() {
        NavigationHistorySnapshot snapshot = this.history;
        return snapshot.getEntryAtIndex(snapshot.currentIndex).getUrl();
    }

    @Override
    public final NavigationHistory getHistory() {
        NavigationHistorySnapshot snapshot = this.history;
        // The copy has a new list with the same current index, but it holds the same entry
        // objects.
        NavigationHistorySnapshot copy = new NavigationHistorySnapshot(snapshot.currentIndex);

        for (int index = 0; index < snapshot.getEntryCount(); index++) {
            NavigationEntry entry = snapshot.getEntryAtIndex(index);
            copy.entries.add(entry);
        }

        return copy;
    }

    @Override
    public final CancelableTask scheduleTask(Runnable runnable) {
        // Runs the task at once on the calling thread and returns no cancel handle.
        runnable.run();
        return null;
    }

    @Override
    public final boolean canScrollBy(int dx, int dy) {
        return false;
    }

    @Override
    public final String getReferrer() {
        return "";
    }

    @Override
    public final boolean isFullscreen() {
        return this.inProgress;
    }

    @Override
    public final String getEncoding() {
        // Returns pendingUrl, which is non-null only during a navigation.
        return this.pendingUrl;
    }

    @Override
    public final void captureThumbnail(Callback callback, boolean flag) {
        callback.onResult2(null);
    }

    @Override
    public final void setDesktopMode(boolean flag) {
    }

    @Override
    public final boolean isFrozen() {
        boolean flag;

        // True exactly when the tab is not incognito.
        if (!this.incognito) {
            flag = true;
        } else {
            flag = false;
        }

        return flag;
    }

    @Override
    public final void reloadNoCache() {
        NavigationHistorySnapshot snapshot = this.history;
        // Keeps only the current entry and resets the index to 0; with one entry or none, nothing
        // changes.
        if (snapshot.getEntryCount() > 1) {
            NavigationEntry current = snapshot.getEntryAtIndex(snapshot.currentIndex);
            ArrayList entries = snapshot.entries;
            entries.clear();
            entries.add(current);
            snapshot.currentIndex = 0;
        }
    }

    @Override
    public final int getTabIndex() {
        return 0;
    }

    @Override
    public final void onPause() {
        // Steps forward one entry through setZoom.
        this.setZoom(1);
    }

    @Override
    public final boolean setNavigationEnabled(boolean enabled) {
        return false;
    }

    @Override
    public final boolean isMuted() {
        return false;
    }

    @Override
    public final int getScrollY() {
        return 0;
    }

    @Override
    public final boolean fetchForms(Callback<List<Map<String, String>>> callback) {
        return false;
    }

    @Override
    public final NativeFindInPageHandler getSecurityInfo() {
        return null;
    }

    @Override
    public final boolean isCrashed() {
        return true;
    }

    @Override
    public final void show() {
    }

    @Override
    public final TranslationRequest getPermissionManager() {
        return null;
    }

    @Override
    public final void loadWithOptions(boolean flag, Tab2.NavigationOptions options) {
        // Closes the option's params without loading anything.
        options.params.close();
    }

    @Override
    public final void clearSelection() {
    }

    @Override
    public final void addToHomeScreen() {
    }

    @Override
    public final PageSecurityInfo getLoadState() {
        // Returns a new unknown-security value on each call.
        return PageSecurityInfo.createUnknown();
    }

    @Override
    public final boolean isInitialized() {
        return false;
    }

    @Override
    public final void setVisible(boolean visible) {
        // Records visibility. Becoming visible re-navigates to the current entry with offset 0,
        // which replays the full event sequence; hiding does nothing more.
        inProgress = visible;
        if (visible) this.setZoom(0);
    }

}
