/*
 * Serves ads for one placement, first from up to two delegate requests and then from the shared ad
 * cache, and fetches the placement's config when neither has one. load either hands the primary
 * request a wrapped callback and clears it, or queues the callback in pending and calls requestAd.
 * The wrapper's onDone then polls the cache. requestAd reads the config from an in-memory map,
 * then from SharedPreferences, and sends a network request only when no fresh config exists and no
 * request for the same key is already in flight. requestAd sets the loading flag, which getAdapter
 * and hasLoadingAd report.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.opera.android._ads.AdManager;
import com.opera.android._ads.AdRequest;
import com.opera.android._ads.Ad2;
import com.opera.android._ads.AdsFacade;
import com.opera.android._ads.AdsManager2;
import com.opera.android._ads.AdsUrlSource;
import com.opera.android.utilities.DisplayUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.SortedSet;

public final class AdRequestLoader extends AbstractAdsProvider implements AdSlot {
    public final String domain;
    public final AdsFacade facade;
    public final String origin;
    public AdRequest primaryLoader;
    public AdRequest secondaryLoader;
    public final AdsSettings.AdsRequestOptions config;
    /**
     * Callback and request-info pairs that requestAd adds, one for each non-null callback; the
     * initial capacity is 1.
     */
    public final ArrayList pending = new ArrayList(1);
    /**
     * Passed to collectAds on each cache lookup; starts true.
     */
    public boolean preferActivity = true;
    public boolean loading;
    public final WeakReference<Activity> activityRef;

    /**
     * The listener goes to the base provider. origin and domain are sent later as query
     * parameters, each only when non-empty.
     */
    public AdRequestLoader(AdsSettings.AdsRequestOptions adsRequestOptions, AdsFacade adsFacade, String origin, String domain, SwitchingListener switchingListener) {
        super(switchingListener);
        this.config = adsRequestOptions;
        this.facade = adsFacade;
        this.origin = origin;
        this.domain = domain;
        this.activityRef = null;
    }

    @Override
    public final AdsLoadStatus getAdapter() {
        AdsLoadStatus adsAdapter;
        AdRequest adRequest = this.primaryLoader;
        AdsLoadStatus adsLoadStatus = AdsLoadStatus.IDLE;
        if (adRequest != null && (adsAdapter = adRequest.getAdapter()) != adsLoadStatus) {
            return adsAdapter;
        }
        AdRequest adRequest2 = this.secondaryLoader;
        if (adRequest2 != null) {
            AdsLoadStatus adsAdapter2 = adRequest2.getAdapter();
            if (adsAdapter2 != adsLoadStatus) {
                return adsAdapter2;
            }
        }
        return this.loading ? AdsLoadStatus.LOADING : adsLoadStatus;
    }

    @Override
    public final boolean hasLoadingAd() {
        if (!this.loading) {
            AdRequest adRequest = this.primaryLoader;
            return (adRequest instanceof AbstractAdsProvider) && ((AbstractAdsProvider) adRequest).hasLoadingAd();
        }
        return true;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    /** The slot's own request config lives in its primary request: that one drops it. */
    @Override
    public final void discardConfig(AdsSettings.AdRequestOptions adRequestOptions) {
        AdRequest adRequest = this.primaryLoader;
        if (adRequest != null) {
            adRequest.discardConfig(adRequestOptions);
        }
    }

    /** The slot carries no priority of its own. */
    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    public final Ad2 createAd(AdRequest.RequestInfo requestInfo) {
        AdsSettings.AdsRequestOptions adsRequestOptions = this.config;
        Ad2 ad2 = null;
        AdRequest adRequest = this.primaryLoader;
        if (adRequest != null) {
            ad2 = adRequest.createAd(new ConfigAdWrapper(requestInfo, adsRequestOptions));
            if (ad2 != null) {
                // The ad records the config of the request it was made for.
                ad2.cachedConfig = requestInfo.getConfig();
            }
        }
        // An equal secondary is skipped, so the same request is not asked twice.
        if (ad2 == null && (adRequest = this.secondaryLoader) != null && !adRequest.equals(this.primaryLoader)) {
            ad2 = adRequest.createAd(new ConfigAdWrapper(requestInfo, adsRequestOptions));
            if (ad2 != null) {
                ad2.cachedConfig = requestInfo.getConfig();
            }
        }
        return ad2 == null ? pollAd(requestInfo) : ad2;
    }

    @Override
    public final void fetchAd(AbstractAdsProvider.AdsLoadCallback adsLoadCallback, AdsSettings.AdsRequestOptions adsRequestOptions) {
        AdRequest adRequest = this.primaryLoader;
        if (adRequest != null) {
            adRequest.discardConfig(this.config);
        } else {
            requestAd(null, AdRequest.forConfig(adsRequestOptions));
        }
        adsLoadCallback.onComplete(null);
    }

    @Override
    public final void load(final AdRequest.Callback2 callback, final AdRequest.RequestInfo requestInfo) {
        AdRequest.Callback2 callback22 = new AdRequest.Callback2() {
            @Override
            public final boolean onFail(Ad2 ad2) {
                return callback.onFail(ad2);
            }

            @Override
            public final void onDone(String message) {
                AdRequestLoader adRequestLoader = AdRequestLoader.this;
                Ad2 ad2 = adRequestLoader.pollAd(requestInfo);
                AdRequest.Callback2 callback2 = callback;
                if (ad2 == null) {
                    // For placement id p1 and message m this gives pid=p1, a newline, then m;
                    // Locale.US keeps the formatting fixed.
                    callback2.onDone(String.format(Locale.US, "pid=%s\n%s", adRequestLoader.config.placementId, message));
                } else if (!callback2.onFail(ad2)) {
                    ad2.enqueue();
                }
            }
        };
        AdRequest adRequest = this.primaryLoader;
        if (adRequest != null) {
            // The primary is cleared before it loads, so it serves one load; later loads go
            // through requestAd unless a new primary is set.
            this.primaryLoader = null;
            adRequest.load(callback22, new ConfigAdWrapper(requestInfo, this.config));
        } else {
            requestAd(callback22, requestInfo);
        }
    }

    /**
     * Returns the cached ads that collectAds gathers for the slot's formats and networks, sorted
     * by AdComparator mode 1, without removing them from the cache. Returns an empty list while
     * the request info is loading. A refresh is scheduled when collectAds reports that one is
     * needed.
     */
    public final List<Ad2> getAds(AdRequest.RequestInfo requestInfo) {
        if (requestInfo.isLoading()) {
            return Collections.emptyList();
        }
        AdManager adManager = this.facade.cacheService;
        AdsSettings.AdsRequestOptions adsRequestOptions = this.config;
        SortedSet<AdFormat> formats = adsRequestOptions.formats;
        SortedSet<AdNetwork> networks = adsRequestOptions.networks;
        WeakReference<Activity> weakReference = this.activityRef;
        Activity activity = weakReference != null ? weakReference.get() : null;
        boolean preferActivity = this.preferActivity;
        // getClass is called only to throw NullPointerException when the cache service is null.
        adManager.getClass();
        ArrayList ads = new ArrayList();
        if (adManager.collectAds(formats, networks, activity, requestInfo, preferActivity, ads)) {
            adManager.scheduleRefresh();
        }
        Collections.sort(ads, new AdComparator(1));
        return ads;
    }

    /**
     * Takes the first ad after sorting out of the cache and removes it from its placement's list.
     * The placement key is removed once that list is empty, so the map keeps no empty lists.
     * Taking an ad always schedules a refresh; an empty result schedules one only when collectAds
     * asks for it.
     */
    public final Ad2 pollAd(AdRequest.RequestInfo requestInfo) {
        if (requestInfo.isLoading()) {
            return null;
        }
        AdManager adManager = this.facade.cacheService;
        AdsSettings.AdsRequestOptions adsRequestOptions = this.config;
        SortedSet<AdFormat> formats = adsRequestOptions.formats;
        SortedSet<AdNetwork> networks = adsRequestOptions.networks;
        WeakReference<Activity> weakReference = this.activityRef;
        Activity activity = weakReference != null ? weakReference.get() : null;
        boolean preferActivity = this.preferActivity;
        adManager.getClass();
        ArrayList ads = new ArrayList();
        boolean refreshNeeded = adManager.collectAds(formats, networks, activity, requestInfo, preferActivity, ads);
        Ad2 ad2 = null;
        if (ads.isEmpty()) {
            if (refreshNeeded) {
                adManager.scheduleRefresh();
            }
        } else {
            Collections.sort(ads, new AdComparator(1));
            ad2 = (Ad2) ads.get(0);
            AdManager.PlacementKey placementKey = new AdManager.PlacementKey(ad2);
            HashMap adsByPlacement = adManager.adsByPlacement;
            List placementAds = (List) adsByPlacement.get(placementKey);
            placementAds.remove(ad2);
            if (placementAds.isEmpty()) {
                adsByPlacement.remove(placementKey);
            }
            adManager.scheduleRefresh();
        }
        if (ad2 != null) {
            ad2.cachedConfig = requestInfo.getConfig();
        }
        return ad2;
    }

    /**
     * Queues the callback, then uses the loading flag to start at most one config fetch; later
     * calls only queue.
     */
    public final void requestAd(AdRequest.Callback2 callback, AdRequest.RequestInfo requestInfo) {
        if (callback != null) {
            this.pending.add(new Pair4(callback, requestInfo));
        }
        if (this.loading) {
            return;
        }
        this.loading = true;
        AdsManager2 adsManager2 = this.facade.adsCore;
        // configConsumer receives the config, whether it comes from the cache or, when not yet
        // cached, from the fetch.
        ResultRouter configConsumer = new ResultRouter(this, 2);
        AdsManager2.ConfigStore configStore = adsManager2.configStore;
        configStore.getClass();
        String origin;
        String domain;
        AdsManager2.ProviderKey providerKey = new AdsManager2.ProviderKey(this.config, origin = this.origin, domain = this.domain);
        HashMap configCache = configStore.configCache;
        AdPlacementConfig cachedConfig = (AdPlacementConfig) configCache.get(providerKey);
        AdsManager2 adsManager22 = configStore.owner;
        AdsUrlSource adsUrlSource = configStore.urlSource;
        Object pid = providerKey.id;
        // Lookup order: the in-memory map first, then preference entries stored under the key's
        // prefix with the suffixes _timestamp, _url and _data.
        if (cachedConfig == null) {
            SharedPreferences sharedPreferences = configStore.preferences.get();
            String keyPrefix = AdsManager2.ConfigStore.keyPrefix(providerKey);
            long timestamp = sharedPreferences.getLong(keyPrefix + "_timestamp", 0L);
            // A missing timestamp reads as 0 and means no entry is stored.
            if (timestamp != 0L) {
                // An entry stored at time T is used until T + lifetime, then cleared.
                if (System.currentTimeMillis() > timestamp + AdsManager2.ConfigStore.lifetime) {
                    AdsManager2.ConfigStore.removeEntries(sharedPreferences, keyPrefix);
                    cachedConfig = null;
                } else {
                    String storedUrl = sharedPreferences.getString(keyPrefix + "_url", null);
                    // A stored entry fetched from a URL other than the current secondary URL is
                    // removed and ignored.
                    if (storedUrl != null && !storedUrl.equals(((FeedbackUrlsProvider) adsUrlSource).get().secondary.toString())) {
                        AdsManager2.ConfigStore.removeEntries(sharedPreferences, keyPrefix);
                        cachedConfig = null;
                    } else {
                        String storedData = sharedPreferences.getString(keyPrefix + "_data", "");
                        String placementId = (String) pid;
                        cachedConfig = AdPlacementConfig.parse(storedData, placementId, new ClassLoaderHelper(0), true);
                        // A parsed config is cached in memory only while its placement id is still
                        // among the configured providers; otherwise it is dropped.
                        if (cachedConfig != null && adsManager22.getSettings().providers.contains(placementId)) {
                            configCache.put(providerKey, cachedConfig);
                        } else {
                            cachedConfig = null;
                        }
                    }
                }
            } else {
                cachedConfig = null;
            }
        }
        boolean configCached = cachedConfig != null;
        AdsLoadMetrics metrics = configStore.metrics;
        AdsLoadMetrics.Entry entry = metrics.current;
        // Only the first lookup for the current metrics entry records timing: -1 or less marks it
        // unset. Example: start 1000 and now 1250 record 250 ms, along with whether the config was
        // cached.
        if (entry != null && entry.configLoadTime <= -1L) {
            long uptimeMillis = SystemClock.uptimeMillis();
            AdsLoadMetrics.Entry current = metrics.current;
            entry.configLoadTime = uptimeMillis - current.startTime;
            current.configCached = configCached;
            metrics.flush();
        }
        if (cachedConfig != null) {
            configConsumer.onResult(cachedConfig);
            // A cached config that is not yet due for refresh needs no network request
            if (SystemClock.elapsedRealtime() < cachedConfig.refreshAt) {
                return;
            }
            // A cached config that is due for refresh is delivered now and still fetched again;
            // the consumer is not added to the waiting list.
            configConsumer = null;
        }
        HashMap pendingCallbacks = configStore.pendingCallbacks;
        List callbacks = (List) pendingCallbacks.get(providerKey);
        // A list already present for the key means a fetch is in flight, so this call only joins
        // it.
        boolean requestInFlight = callbacks != null;
        if (callbacks == null) {
            callbacks = new ArrayList(1);
            pendingCallbacks.put(providerKey, callbacks);
        }
        if (configConsumer != null) {
            callbacks.add(configConsumer);
        }
        if (requestInFlight) {
            return;
        }
        // The URL is the secondary URL with pid, with origin and domain when non-empty, and with w
        // and h set to the screen size. Example: an empty origin and domain add only pid, w and h.
        AdsUrlSource.Urls urls = ((FeedbackUrlsProvider) adsUrlSource).get();
        long currentTimeMillis = System.currentTimeMillis();
        AdsHttpClient httpClient = adsManager22.httpClient;
        String placementId = (String) pid;
        ResultRouter resultRouter = new ResultRouter(configStore, providerKey, urls, currentTimeMillis);
        httpClient.getClass();
        Uri.Builder uriBuilder = urls.secondary.buildUpon();
        uriBuilder.appendQueryParameter("pid", placementId);
        if (!TextUtils.isEmpty(origin)) {
            uriBuilder.appendQueryParameter("origin", origin);
        }
        if (!TextUtils.isEmpty(domain)) {
            uriBuilder.appendQueryParameter("domain", domain);
        }
        uriBuilder.appendQueryParameter("w", String.valueOf(DisplayUtil.getScreenWidth()));
        uriBuilder.appendQueryParameter("h", String.valueOf(DisplayUtil.getScreenHeight()));
        // The request is queued on the client; its target is the tertiary URL with the placement
        // id, and the response goes to the ResultRouter built from this key, the URLs and the
        // start time.
        AdsHttpClient.AdsRequest adsRequest = httpClient.new AdsRequest(uriBuilder, httpClient.new RequestTarget(urls.tertiary, placementId), new ResponseCallback(resultRouter, 7));
        httpClient.requestQueue.add(adsRequest);
    }
}
