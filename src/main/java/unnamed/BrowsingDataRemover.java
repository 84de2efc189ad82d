package unnamed;

import J.N;

import com.opera.android.browser.Tab;
import com.opera.android.browser.TabManager;
import com.opera.android.history.HistoryManager;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.function.Supplier;

/**
 * The clear-data page's remover, which the activity hands over in ClearCategory.HistoryParams: it
 * counts and removes the kinds of browsing data whose stores it reaches. History is the engine's
 * list of visits, removed address by address as the history page removes them; open tabs are the
 * activity's, closed as the tab gallery's "close all" closes them; the search history is the
 * address bar's recent searches, cleared as its suggestion list clears them; cookies and the cache
 * are the engine's. The other kinds are not counted (their rows keep the "calculating" subtitle, and the
 * page keeps its clear button off while one of them is checked) and nothing removes them. Every
 * removal is of all time, the only range the page asks for.
 */
public final class BrowsingDataRemover implements ClearCategory.Remover {
    public final HistoryManager history;
    public final Supplier<TabManager> tabs;
    public final Supplier<SearchHistoryStore> searches;

    public BrowsingDataRemover(HistoryManager history, Supplier<TabManager> tabs, Supplier<SearchHistoryStore> searches) {
        this.history = history;
        this.tabs = tabs;
        this.searches = searches;
    }

    @Override
    public void count(BrowsingDataType type, Callback<long[]> result) {
        switch (type) {
            case HISTORY:
                loadHistory(entries -> result.onResult2(new long[] {entries.length}));
                return;
            case TABS:
                TabManager manager = tabs.get();
                result.onResult2(new long[] {manager == null ? 0 : manager.getTabCount()});
                return;
            case SEARCH_HISTORY:
                SearchHistoryStore store = searches.get();
                if (store == null) {
                    // Made with the tabs: no search was stored yet.
                    result.onResult2(new long[] {0});
                    return;
                }
                // Read once the stored searches are loaded, as clearAndReload waits for them.
                if (!store.enabled) {
                    store.store.requestLoad();
                }
                store.store.runWhenLoaded(() -> result.onResult2(new long[] {store.recentSearches.size()}));
                return;
            case COOKIES:
                result.onResult2(new long[] {N.cookieSites().length});
                return;
            case CACHE:
                result.onResult2(new long[] {N.cacheFileCount(), N.cacheSize()});
                return;
            default:
        }
    }

    @Override
    public void remove(BrowsingDataType type, ClearOptions options) {
        switch (type) {
            case HISTORY:
                loadHistory(entries -> {
                    for (HistoryManager.NativeHistoryEntry entry : entries) {
                        N.MSzl$lMj(history.nativePointer, entry.getUrl());
                    }
                });
                return;
            case TABS:
                TabManager manager = tabs.get();
                if (manager != null) {
                    // A copy, since closing removes each tab from the list.
                    for (Tab tab : new ArrayList<>(manager.tabs)) {
                        manager.closeTab(tab);
                    }
                }
                return;
            case SEARCH_HISTORY:
                SearchHistoryStore store = searches.get();
                if (store != null) {
                    store.clearAndReload(() -> { });
                }
                return;
            case COOKIES:
                N.clearCookies();
                return;
            case CACHE:
                N.clearCache();
                return;
            default:
        }
    }

    /** Asks the history backend for its visits, as the history page does. */
    private void loadHistory(org.chromium.base.Callback<HistoryManager.NativeHistoryEntry[]> callback) {
        N.MvugT_yT(history.nativePointer, callback);
    }
}
