package com.opera.android.suggested_sites;

import android.content.Context;
import android.content.SharedPreferences;

import com.opera.android.favorites.FavoriteItem;
import com.opera.android.favorites.FavoritesManager;
import com.opera.android.favorites.FavoritesStore;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AppServices;
import unnamed.CachedEndpoint;
import unnamed.FavoriteRecord;
import unnamed.ListenerList;
import unnamed.PrivacyPresenter;
import unnamed.SiteEntry;
import unnamed.SiteFolder;
import unnamed.SiteUpdate;
import unnamed.TaskExecutor;

/**
 * The sites suggested for the speed dial: the model they come from, the refresher that fetches
 * them again, and the user's choices about them. A site the user blocked is never suggested
 * again; a site already on the speed dial is not suggested either. The last refresh time and the
 * blocked sites are kept in the "suggested_sites" preferences.
 */
public final class SuggestedSitesManager extends com.opera.android.ui.UiBridge {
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
    /** Fetches the sites again; the browser activity hands it over once the manager is made (it refreshes through the manager). */
    public SuggestedSitesRefresher refresher;
    public final SharedPreferences prefs;
    public Listener listener;
    /** The partner and suggested sites of the update in flight; PartnerSitesCallback applies and clears it. */
    public PendingUpdate pendingUpdate;
    /** Whether the start page that shows the suggestions is showing. */
    public boolean visible;
    /** Whether the next load must also refresh the site settings. */
    public boolean needsRefresh;
    /** The sites as the speed dial shows them: loading until the model has its sites. */
    public final SitesStateHolder sitesState = new SitesStateHolder();
    /** The model's sites as data states, for the suggestion list's speed dial row. */
    public final SitesDataSource dataSource = new SitesDataSource();
    /** The listeners of each suggested site (type 3 records), by the record's site key. */
    public final SiteListeners siteListeners = new SiteListeners();
    /** How often each suggested site was shown and opened, by its URL. */
    public final HashMap<String, int[]> impressions = new HashMap<>();
    /** The two live views the suggestion list's top sites read: the sites and their state. */
    public final Repo repo = new Repo();
    /** The redirects the sites' pages made (UiCallbacks hands them over). */
    public final unnamed.UrlRedirects redirects = new unnamed.UrlRedirects();

    /** Where a site update is applied (the sites store, PartnerSitesCallback). */
    public interface UpdateListener {
    }

    /** One site update waiting for its result: the partner sites, the suggested sites and their folder. */
    public static final class PendingUpdate {
        public final List<SiteEntry> partnerSites;
        public final List<SiteEntry> suggestedSites;
        public final SiteFolder parent;

        public PendingUpdate(List<SiteEntry> partnerSites, List<SiteEntry> suggestedSites, SiteFolder parent) {
            this.partnerSites = partnerSites;
            this.suggestedSites = suggestedSites;
            this.parent = parent;
        }
    }

    /** The suggestion list's view of the sites: the data states and the speed dial's state. */
    public final class Repo {
        public final PrivacyPresenter<SuggestedSitesState.DataState> sites = dataSource.sites;
        public final PrivacyPresenter<SuggestedSitesState.StateAdapter> status = sitesState.observable;
    }

    /** Sites added by hand (the tester page's dummy suggestions), in the order added. */
    public final SiteStore siteStore = new SiteStore();

    public static final class SiteStore {
        public final java.util.ArrayList<Object> sites = new java.util.ArrayList<>();
    }

    /** Holds the speed dial's view of the suggestions as a live SuggestedSitesState.StateAdapter. */
    public static final class SitesStateHolder {
        public final PrivacyPresenter<SuggestedSitesState.StateAdapter> observable = new PrivacyPresenter<>();
    }

    /** Each new list of the model's sites as a data state (no pinned sites of its own). */
    public static final class SitesDataSource {
        public final PrivacyPresenter<SuggestedSitesState.DataState> sites = new PrivacyPresenter<>();
    }

    /** The listeners registered per site key; a key's list is made on first use. */
    public static final class SiteListeners {
        public final HashMap<String, ListenerList<SiteUpdate.Entry>> byKey = new HashMap<>();
    }

    public SuggestedSitesManager(Context context, TaskExecutor executor, SuggestedSitesModel model,
            SuggestedSitesRefresher refresher) {
        this.context = context.getApplicationContext();
        this.executor = executor;
        this.model = model;
        this.refresher = refresher;
        this.prefs = this.context.getSharedPreferences("suggested_sites", Context.MODE_PRIVATE);
        // Loading until the model's sites arrive; each new list of sites is a data state (no
        // pinned sites of its own).
        sitesState.observable.setValue(new SuggestedSitesState.StateAdapter(new SuggestedSitesState.LoadingState(0)));
        sitesState.observable.addSource(model.sitesSource, sites -> sitesState.observable.setValue(
                new SuggestedSitesState.StateAdapter(new SuggestedSitesState.DataState(
                        new java.util.ArrayList<>(sites), com.google.common.collect.ImmutableList.of()))));
        dataSource.sites.addSource(model.sitesSource, sites -> dataSource.sites.setValue(
                new SuggestedSitesState.DataState(new java.util.ArrayList<>(sites), com.google.common.collect.ImmutableList.of())));
    }

    /**
     * Counts one impression for each suggested site shown now that was not shown before, and one
     * open for the clicked site (null when the report is no click).
     */
    public void reportImpressions(FavoriteRecord clicked, HashSet shown, HashSet previous) {
        for (Object o : shown) {
            if (previous.contains(o)) {
                continue;
            }
            counts(((FavoriteRecord) o).url)[0]++;
        }
        if (clicked != null) {
            counts(clicked.url)[1]++;
        }
    }

    private int[] counts(String url) {
        String key = key(url);
        int[] counts = impressions.get(key);
        if (counts == null) {
            counts = new int[2];
            impressions.put(key, counts);
        }
        return counts;
    }

    /** Whether a cached site may be suggested: not expired and not blocked by the user. */
    public boolean isEligible(CachedEndpoint endpoint) {
        if (endpoint.expiresAt != 0 && endpoint.expiresAt <= System.currentTimeMillis()) {
            return false;
        }
        return !isBlocked(endpoint.url != null ? endpoint.url : endpoint.address);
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

    /** Told when a site's usage counters changed. */
    public interface StatsObserver {
        void onStatsChanged();
    }

    /**
     * Usage counters of suggested sites, by normalized URL and type, kept in memory; save stores
     * a copy.
     */
    public static final class StatsStore {
        public static final class Key {
            public final String url;
            public final int type;

            public Key(String url, int type) {
                this.url = url;
                this.type = type;
            }

            @Override
            public boolean equals(Object o) {
                return o instanceof Key && ((Key) o).type == type && ((Key) o).url.equals(url);
            }

            @Override
            public int hashCode() {
                return url.hashCode() * 31 + type;
            }
        }

        public final HashMap<Key, unnamed.SiteStats> entries = new HashMap<>();
        public final HashMap<Key, unnamed.SiteStats> saved = new HashMap<>();
        public boolean loaded;

        /** Fills entries from the saved counters the first time. */
        public void ensureLoaded() {
            if (loaded) return;
            loaded = true;
            for (java.util.Map.Entry<Key, unnamed.SiteStats> e : saved.entrySet()) {
                entries.put(e.getKey(), new unnamed.SiteStats(e.getValue()));
            }
        }

        public void save(unnamed.SiteStats stats) {
            saved.put(new Key(stats.url, stats.type), stats);
        }
    }

    public final StatsStore statsStore = new StatsStore();
    /** A changed counter makes the next check refresh the suggestions. */
    public final StatsObserver observer = () -> needsRefresh = true;

    /** The suggested sites by URL, for resolving partner suggestion URLs (ChromiumContent). */
    public final unnamed.SuggestedSitesStore store = new unnamed.SuggestedSitesStore();

    /** The suggested sites' two settings flags and their last sent update (UiTaskRunner kind 3). */
    public final unnamed.SiteSettingsSync settings = new unnamed.SiteSettingsSync();

    /** The suggested sites known now, by URL (RouteHandler kind 26 looks a URL up in them). */
    public static final class SitesSnapshot {
        public final java.util.Map<String, unnamed.CachedEndpoint> entries;

        public SitesSnapshot(java.util.Map<String, unnamed.CachedEndpoint> entries) {
            this.entries = entries;
        }
    }

    /** Gives the sites of the store as they are at each call; none before the store is filled. */
    public final unnamed.Supplier3<SitesSnapshot> sitesSource = () -> {
        java.util.Map<String, unnamed.CachedEndpoint> sites = store.sites.getValue();
        return new SitesSnapshot(sites != null ? sites : java.util.Collections.<String, unnamed.CachedEndpoint>emptyMap());
    };

    /** Whether the candidate may be suggested: the user did not block it and it is not on the speed dial yet. */
    public static boolean accepts(SuggestedSitesManager manager, unnamed.SiteCandidate candidate) {
        return !manager.isBlocked(candidate.url) && !manager.isAdded(candidate.url);
    }
}
