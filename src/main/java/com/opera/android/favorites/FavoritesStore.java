/*
 * Base for the favorites store. Subclasses supply loading, editing and readiness, while this class
 * holds the listener list, a main-thread executor and a speed dial init tracker that the
 * constructor begins. Static helpers search a folder tree with a FavoriteFilter, and save a
 * captured thumbnail and add its favorite. The instance methods open a favorite in a tab or pass
 * an item to updateFavorite.
 */
package com.opera.android.favorites;

import J.N;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.browser.operb.R;

import java.util.ArrayList;
import java.util.Locale;

import com.opera.android.browser.BrowserNavigator;
import unnamed.ActivityWrapper;
import unnamed.DeepLinkRouter;
import unnamed.NewsFeedUtils;
import unnamed.TabOpenMode;
import unnamed.AppServices;
import unnamed.EventBus;
import unnamed.FavoriteThumbnailEvent;
import unnamed.ImageEntry;
import unnamed.InitTracker;
import unnamed.StringUtils;
import unnamed.UrlUtils;

public abstract class FavoritesStore {
    /**
     * Supplies the InitTracker named SpeedDialInit that the constructor begins.
     */
    public static final class SpeedDialInitLocal extends ActivityWrapper {
        @Override
        public final Object create() {
            return new InitTracker("SpeedDialInit");
        }
    }

    /** Hears that the favorites changed: what is shown, or their icons. */
    public interface Listener {
        void onFavoritesChanged(boolean visibilityChanged, boolean iconsChanged);
    }

    public static interface FavoriteFilter {
        boolean matches(FavoriteItem item);
    }

    /**
     * Matches on the favorite's title, lower-cased with Locale.US like the query, so case is
     * ignored.
     */
    public static final class UrlMatcher implements FavoriteFilter {
        public final String query;
        public final boolean includeFolders;

        public UrlMatcher(String query, boolean includeFolders) {
            this.query = query.toLowerCase(Locale.US);
            this.includeFolders = includeFolders;
        }

        @Override
        public final boolean matches(FavoriteItem item) {
            // FavoriteSuggestion items are rejected unless includeFolders is set.
            if (!includeFolders && item instanceof FavoriteSuggestion)
                return false;

            String title = item.getTitle().toLowerCase(Locale.US);
            String query = this.query;
            // Checks run in order and the first hit wins: a URL-like query as a title prefix, then
            // a www query against the title without its scheme, then a prefix of the title's
            // domain.
            if (UrlUtils.isUrl(query, false)) {
                if (title.startsWith(query)) return true;
            }
            if (query.startsWith("www") && UrlUtils.stripScheme(title).startsWith(query))
                return true;

            String domain = StringUtils.getDomain(title);
            if (!TextUtils.isEmpty(domain) && domain.startsWith(query))
                return true;

            // Queries of three or more characters may also match the start of a path segment.
            // Example: the path /news/sport splits into an empty first segment, news and sport, so
            // spo matches at index 2. Index 0 is always skipped.
            if (query.length() >= 3) {
                String path = StringUtils.getPath(StringUtils.getDomain(title));
                String[] comps = TextUtils.isEmpty(path) ? new String[0] : path.split("/");
                for (int i = 1; i < comps.length; ++i) {
                    if (comps[i].startsWith(query))
                        return true;
                }
            }
            return false;
        }
    }

    public static void saveThumbnail(ImageEntry entry) {
        Bitmap.Config format = Bitmap.Config.ARGB_8888;
        // The icon is copied as an immutable ARGB_8888 bitmap before it goes to N.
        Bitmap bitmap = entry.icon == null ? null : entry.icon.copy(format, false);
        String url = entry.url;
        String title = entry.title;
        if (bitmap != null) {
            String ss = UrlUtils.parse(UrlUtils.normalize(url)).f();
            N.MwmLujL6(bitmap, title, ss);
        }
        // The favorite is added and the event posted even when there is no icon.
        AppServices.getFavorites().addFavorite(title, url);
        EventBus.post(new FavoriteThumbnailEvent(entry));
    }

    public static int getLargeIconSize(Context context) {
        return context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.favorite_grid_large_icon_size);
    }

    /**
     * Pre-order search: a folder is tested before its children, so a matching root or sub-folder
     * wins over its contents. A null folder returns null.
     */
    public static FavoriteItem findFirstMatch(FavoriteFilter filter, FavoriteFolder folder) {
        if (folder == null) return null;

        if (filter.matches(folder))
            return folder;

        for (int i = 0; i < folder.getChildCount(); ++i) {
            FavoriteItem result = null;
            if (folder.getChild(i).isFolder()) {
                result = findFirstMatch(filter, (FavoriteFolder) folder.getChild(i));
            } else if (filter.matches(folder.getChild(i))) {
                result = folder.getChild(i);
            }
            if (result != null)
                return result;
        }

        return null;
    }

    /**
     * Only non-folder items are tested and collected, in tree order; folders are descended into
     * but never added. A null folder gives an empty list.
     */
    public static ArrayList<FavoriteItem> findAllMatches(FavoriteFilter filter, FavoriteFolder folder) {
        ArrayList<FavoriteItem> result = new ArrayList<>();
        if (folder == null) return result;

        for (int i = 0; i < folder.getChildCount(); ++i) {
            if (folder.getChild(i).isFolder()) {
                result.addAll(findAllMatches(filter, (FavoriteFolder) folder.getChild(i)));
                continue;
            }
            if (filter.matches(folder.getChild(i))) {
                result.add(folder.getChild(i));
            }
        }

        return result;
    }

    public final org.chromium.base.ObserverList<Listener> listeners = new org.chromium.base.ObserverList<>();
    /** Runs posted work later on the main thread, after the current task (the favorites UI is built there). */
    public final java.util.concurrent.Executor executor = com.opera.android.utilities.MainThread::post;
    public final SpeedDialInitLocal speedDialInit = new SpeedDialInitLocal();

    public abstract void loadFolder(FavoriteFolder folderInto);

    public abstract long addFavorite(String title, String url);

    public abstract void removeFavorite(FavoriteItem item);

    /** Copies a folder's favorites (a synced device's speed dials) into the speed dial. */
    public abstract void importFolder(FavoriteFolder source);

    public abstract void moveFavorite(FavoriteItem item, FavoriteFolder targetFolder, int targetPosition);

    public abstract void updateFavorite(FavoriteItem item);

    /** Runs the runnable now when the favorites are ready, else once they are. */
    public abstract void runWhenReady(Runnable runnable);

    /**
     * Each new store begins the init tracker that its speedDialInit supplies.
     */
    public FavoritesStore() {
        ((InitTracker) speedDialInit.get()).begin();
    }

    /**
     * Hands the runnable to executor, which posts it to the main thread rather than running it
     * before this returns.
     */
    public final void postToBackground(Runnable runnable) {
        executor.execute(runnable);
    }

    /** Opens the favorite's page the way a tap on its tile does: after the active tab. */
    public final void open(FavoriteItem item) {
        BrowserNavigator.NavigationRequest request =
                BrowserNavigator.createRequest(item.getUrl(), DeepLinkRouter.Favorite, false);
        request.openMode = TabOpenMode.SAME_AS_LAST_ACTIVE;
        request.position = -1;
        NewsFeedUtils.postNewTask(request);
    }

    /** Whether the store is live: its model is loaded and ready for changes. */
    public abstract boolean isActive();

    /** Takes in a favorite whose data changed (TaskRunner4 kind 5): it is written back to the store. */
    public final void process(FavoriteItem item) {
        updateFavorite(item);
    }

    /**
     * The news server config the news push refresh follows (NewsFcmRefreshController): the news
     * feed backend's feed state, whose url is the server's.
     */
    public final unnamed.Holder<unnamed.ConversationSnapshot> getServerConfig() {
        return AppServices.getNews().getNewsFeedBackend().getFeedValue();
    }
}
