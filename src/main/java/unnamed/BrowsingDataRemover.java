package unnamed;

import J.N;

import com.opera.android.OperaApplication;
import com.opera.android.autofill.Address;
import com.opera.android.autofill.AutofillManager;
import com.opera.android.autofill.PasswordManager;
import com.opera.android.bookmarks.BookmarkStorage;
import com.opera.android.browser.OperaDownloadManagerDelegate;
import com.opera.android.browser.Tab;
import com.opera.android.browser.TabManager;
import com.opera.android.downloads.DownloadItem2;
import com.opera.android.downloads.DownloadManager2;
import com.opera.android.favorites.FavoriteSuggestion;
import com.opera.android.favorites.FavoritesManager;
import com.opera.android.favorites.FavoritesStore;
import com.opera.android.history.HistoryManager;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * The clear-data page's remover, which the activity hands over in ClearCategory.HistoryParams: it
 * counts and removes the kinds of browsing data whose stores it reaches. History is the engine's
 * list of visits, removed address by address as the history page removes them; open tabs are the
 * activity's, closed as the tab gallery's "close all" closes them; the search history is the
 * address bar's recent searches, cleared as its suggestion list clears them; cookies and the cache
 * are the engine's. Bookmarks are the bookmark storage's (those of the root, the bookmarks bar and
 * the secondary folder, folders not counted), speed dials the favorites', saved pages the reading
 * list's offline pages (their files deleted too), downloads the download manager's (with their
 * files and bytes), autofill data the autofill manager's saved addresses, news data the news
 * backend's cookies and id, passwords the password manager's saved passwords (removed as the
 * passwords page's clear all removes them), and site settings the permission manager's sites (all
 * cleared by its clearAll).
 * Every removal is of all time, the only range the page asks for.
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
            case BOOKMARKS:
                BookmarkStorage bookmarks = (BookmarkStorage) AppServices.getBookmarks();
                bookmarks.loader.runWhenLoaded(() -> {
                    long count = 0;
                    for (BookmarkItem item : userBookmarks(bookmarks)) {
                        count += countBookmarks(item);
                    }
                    result.onResult2(new long[] {count});
                });
                return;
            case SPEED_DIALS:
                FavoritesManager favorites = (FavoritesManager) AppServices.getFavorites();
                favorites.runWhenReady(() -> result.onResult2(new long[] {
                        FavoritesStore.findAllMatches(item -> !(item instanceof FavoriteSuggestion), favorites.root).size()}));
                return;
            case DOWNLOADS:
                long bytes = 0;
                List<DownloadItem2> downloads = OperaDownloadManagerDelegate.getDownloadManager().getDownloads();
                for (DownloadItem2 download : downloads) {
                    bytes += download.downloadedBytes;
                }
                result.onResult2(new long[] {downloads.size(), bytes});
                return;
            case SAVED_PAGES:
                savedPages().load(pages -> result.onResult2(new long[] {pages.size()}));
                return;
            case NEWS_DATA:
                result.onResult2(new long[] {AppServices.getNews().getLegacyBackend().cookieStore.getCookies().size()});
                return;
            case FORM_DATA:
                new AutofillManager().getAddressesRaw(addresses -> result.onResult2(new long[] {addresses.size()}));
                return;
            case PASSWORDS:
                PasswordManager.fetchPasswords(passwords -> result.onResult2(new long[] {passwords.items.size()}));
                return;
            case SITE_SETTINGS:
                result.onResult2(new long[] {PermissionManager.instance.getAllSites(false).size()});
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
            case BOOKMARKS:
                BookmarkStorage bookmarks = (BookmarkStorage) AppServices.getBookmarks();
                bookmarks.loader.runWhenLoaded(() -> bookmarks.deleteItems(userBookmarks(bookmarks)));
                return;
            case SPEED_DIALS:
                FavoritesManager favorites = (FavoritesManager) AppServices.getFavorites();
                favorites.runWhenReady(() -> {
                    if (favorites.root != null) {
                        // From the last, since the native model takes each removed one out of the tree.
                        for (int i = favorites.root.getChildCount() - 1; i >= 0; i--) {
                            favorites.removeFavorite(favorites.root.getChild(i));
                        }
                    }
                });
                return;
            case DOWNLOADS:
                DownloadManager2 manager2 = OperaDownloadManagerDelegate.getDownloadManager();
                // A copy, since deleting takes each download off the list.
                for (DownloadItem2 download : new ArrayList<>(manager2.getDownloads())) {
                    manager2.delete(download, null);
                }
                return;
            case SAVED_PAGES:
                OfflinePageManager saved = savedPages();
                saved.load(pages -> {
                    ArrayList<Long> ids = new ArrayList<>();
                    for (BrowsableItem page : pages) {
                        ids.add(page.getId());
                    }
                    saved.deleteItems(ids, true);
                });
                return;
            case NEWS_DATA:
                AppServices.getNews().getLegacyBackend().clearData();
                return;
            case FORM_DATA:
                AutofillManager autofill = new AutofillManager();
                autofill.getAddressesRaw(addresses -> {
                    for (Address address : addresses) {
                        autofill.removeAddress(address.getGuid());
                    }
                });
                return;
            case PASSWORDS:
                // Each by its index in the store, the last first, as the passwords page's clear all removes them.
                PasswordManager.fetchPasswords(passwords -> {
                    for (int index = passwords.items.size() - 1; index >= 0; index--) {
                        N.MvKxovNE(passwords.store, index);
                    }
                });
                return;
            case SITE_SETTINGS:
                PermissionManager.instance.clearAll(false);
                return;
            default:
        }
    }

    /** The reading list's saved pages, kept by the application. */
    private static OfflinePageManager savedPages() {
        return (OfflinePageManager) OperaApplication.fromContext(AppContextHolder.context).getNetworkLoader();
    }

    /**
     * The user's bookmarks and folders: the children of the folders the bookmarks page lists (the
     * root, which holds the other and mobile bookmarks, the bookmarks bar and the secondary folder).
     */
    private static List<BookmarkItem> userBookmarks(BookmarkStorage bookmarks) {
        List<BookmarkItem> items = new ArrayList<>(bookmarks.getRoot().getChildren());
        items.addAll(bookmarks.getDesktopFolder().getChildren());
        if (bookmarks.hasSecondaryFolder()) {
            items.addAll(bookmarks.getSecondaryFolder().getChildren());
        }
        return items;
    }

    /** The bookmarks the item is or holds; folders are not counted. */
    private static long countBookmarks(BookmarkItem item) {
        if (!item.isFolder()) {
            return 1;
        }
        long count = 0;
        for (BookmarkItem child : ((BookmarkFolder) item).getChildren()) {
            count += countBookmarks(child);
        }
        return count;
    }

    /** Asks the history backend for its visits, as the history page does. */
    private void loadHistory(org.chromium.base.Callback<HistoryManager.NativeHistoryEntry[]> callback) {
        N.MvugT_yT(history.nativePointer, callback);
    }
}
