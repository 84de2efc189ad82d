package com.opera.android.suggested_sites;

import android.content.Context;
import android.content.SharedPreferences;

import com.opera.android.favorites.FavoriteItem;
import com.opera.android.favorites.FavoritesManager;
import com.opera.android.favorites.FavoritesStore;

import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import unnamed.AppServices;
import unnamed.FavoriteRecord;
import unnamed.TaskExecutor;

/**
 * The sites suggested for the speed dial: the model they come from, the refresher that fetches
 * them again, and the user's choices about them. A site the user blocked is never suggested
 * again; a site already on the speed dial is not suggested either. The last refresh time and the
 * blocked sites are kept in the "suggested_sites" preferences.
 */
public final class SuggestedSitesManager {
    private static final long REFRESH_INTERVAL_MS = TimeUnit.HOURS.toMillis(24);
    private static final String LAST_REFRESH = "suggested_sites.last_refresh";
    private static final String BLOCKED = "suggested_sites.blocked";

    /** Hears that the suggested sites changed. */
    public interface Listener {
        void onSitesChanged();
    }

    public final Context context;
    public final TaskExecutor executor;
    public final SuggestedSitesModel model;
    public final SuggestedSitesRefresher refresher;
    public final SharedPreferences prefs;
    public Listener listener;
    /** Whether the start page that shows the suggestions is showing. */
    public boolean visible;
    /** Whether the next load must also refresh the site settings. */
    public boolean needsRefresh;

    public SuggestedSitesManager(Context context, TaskExecutor executor, SuggestedSitesModel model,
            SuggestedSitesRefresher refresher) {
        this.context = context.getApplicationContext();
        this.executor = executor;
        this.model = model;
        this.refresher = refresher;
        this.prefs = this.context.getSharedPreferences("suggested_sites", Context.MODE_PRIVATE);
    }

    /** Whether the suggestions are due to be fetched again: forced, or a day after the last fetch. */
    public boolean shouldRefresh(boolean force) {
        long now = System.currentTimeMillis();
        long last = prefs.getLong(LAST_REFRESH, 0);
        if (!force && now - last < REFRESH_INTERVAL_MS && last <= now) {
            return false;
        }
        prefs.edit().putLong(LAST_REFRESH, now).apply();
        return true;
    }

    private static String key(String url) {
        return url == null ? "" : url.trim().toLowerCase(java.util.Locale.US);
    }

    /** Whether the user took the site off the suggestions. */
    public boolean isBlocked(String url) {
        return prefs.getStringSet(BLOCKED, new HashSet<>()).contains(key(url));
    }

    /** Whether the site is among the sites suggested now. */
    public boolean isSuggested(String url) {
        String key = key(url);
        for (FavoriteRecord record : model.sites) {
            if (key(record.url).equals(key)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the site is already on the speed dial. */
    public boolean isAdded(String url) {
        FavoritesStore favorites = AppServices.getFavorites();
        if (!(favorites instanceof FavoritesManager) || ((FavoritesManager) favorites).root == null) {
            return false;
        }
        String key = key(url);
        FavoriteItem match = FavoritesStore.findFirstMatch(
                item -> !item.isFolder() && key(item.getUrl()).equals(key), ((FavoritesManager) favorites).root);
        return match != null;
    }
}
