package com.opera.android.suggested_sites;

import com.opera.android.favorites.FavoriteFolder;
import com.opera.android.favorites.FavoritesManager;
import com.opera.android.favorites.FavoritesStore;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.chromium.base.ObserverList;

import unnamed.AppServices;

/**
 * Provides the suggested sites: it keeps the last list of sites, tells its observers when the
 * list changes, and runs work that needs the favorites tree once the favorites have loaded.
 */
public final class SuggestedSitesProvider {

    /** Hears that the suggested sites changed. */
    public interface Observer {
        void onSessionChanged();
    }

    public final ObserverList<Observer> observers = new ObserverList<>();
    public final FolderTasks taskQueue = new FolderTasks();
    /** The sites last provided; empty until the first list arrives. */
    public List sites = Collections.emptyList();

    /** Tells each observer that the sites changed. */
    public final void notifySitesChanged() {
        for (Observer observer : observers) {
            observer.onSessionChanged();
        }
    }

    /**
     * Runs callbacks with the root folder of the favorites: at once when the favorites have
     * loaded, otherwise when {@link #onFavoritesLoaded} hands the root over, in posting order.
     */
    public static final class FolderTasks {
        public final List<Callback<FavoriteFolder>> pending = new ArrayList<>();

        public final void post(Callback<FavoriteFolder> callback) {
            FavoriteFolder root = root();
            if (root != null && pending.isEmpty()) {
                callback.onResult(root);
            } else {
                pending.add(callback);
            }
        }

        /** The favorites have loaded: the waiting callbacks run with their root. */
        public final void onFavoritesLoaded(FavoriteFolder root) {
            List<Callback<FavoriteFolder>> waiting = new ArrayList<>(pending);
            pending.clear();
            for (Callback<FavoriteFolder> callback : waiting) {
                callback.onResult(root);
            }
        }

        private static FavoriteFolder root() {
            FavoritesStore favorites = AppServices.getFavorites();
            return favorites instanceof FavoritesManager ? ((FavoritesManager) favorites).root : null;
        }
    }

    /** The icons known for the sites, by site; none until they are given. */
    public final androidx.lifecycle.MutableLiveData<java.util.Map<unnamed.SiteKey, unnamed.SiteIcon>> siteIcons = new androidx.lifecycle.MutableLiveData<>();

    /** Fetches the sites' icons, one batch at a time (CallbackDispatcher kind 24). */
    public final IconLoader iconLoader = new IconLoader(unnamed.AppContextHolder.context);

    /** The batch of icons in flight and the task that waits on it. */
    public static final class IconLoader {
        public final android.content.Context context;
        public IconFetcher.Batch currentBatch;
        public unnamed.SiteListTask pendingCallback;

        public IconLoader(android.content.Context context) {
            this.context = context;
        }
    }
}
