/*
 * Serves ad requests for one placement, either from ads already cached in the AdManager or by
 * creating a new loader. fetchAd is the main path. It first checks isProviderAvailable, then tries
 * takeCachedAd, then checks the no-fill delay, and only then calls the subclass's createAdRequest
 * through createRequest. New loaders go to the shared AdStateTracker. getLoadStatus reads that
 * tracker's queue and pending map to report whether a loader for this placement type and id is at
 * work. The load, createAd and isEnabled overrides only forward to these methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.opera.android.OperaApplication;
import com.opera.android._ads.Ad2;
import com.opera.android._ads.AdManager;
import com.opera.android._ads.AdRequest;
import com.opera.android.utilities.AdvertisingInfoProvider;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class AdProviderBase extends AdLoadRequest
{
    public final Context appContext;
    public final FillStatus fillStatus;
    public final String adName;
    public final RequestQueue adConfig;
    public final AdStateTracker adState;
    public final AdsFeatureGate adsListener;
    public final ZoomLevel zoomLevel;

    /**
     * All collaborators are stored as given. The tracker, gate and fill status can be shared with
     * other providers, so their state is not owned here.
     */
    public AdProviderBase(String adName, Activity activity,
                          AdNetwork placementType, AdFormat adRequestParams,
                          String placementId, RequestQueue adConfig,
                          AdStateTracker adState, AdsFeatureGate adsListener, FillStatus fillStatus,
                          AdManager adManager, ZoomLevel zoomLevel,
                          SwitchingListener callback) {
        super(activity, placementType, adRequestParams, placementId, adManager, zoomLevel, callback);
        this.adName = adName;
        // Only the application context is kept, not the activity that was passed in.
        this.appContext = activity.getApplicationContext();
        this.adConfig = adConfig;
        this.adState = adState;
        this.fillStatus = fillStatus;
        this.adsListener = adsListener;
        this.zoomLevel = zoomLevel;
    }

    /**
     * Personalized ads need both the app setting turned on and the platform's limit-ad-tracking
     * flag turned off. The context's application object is cast to the app's application class, so
     * a context from any other application throws ClassCastException.
     */
    public static final boolean isPersonalizedAdsEnabled(Context context) {
        return ((OperaApplication) context.getApplicationContext()).getSettingsManager().getPersonalizedAds() && !AdvertisingInfoProvider.limitAdTracking();
    }

    public abstract AbstractAdLoader createAdRequest(AdRequest.Callback2 callback, AdRequest.RequestInfo requestInfo);

    /**
     * The priority argument is dropped here. A subclass that needs it must override this method.
     */
    public AbstractAdLoader createRequest(AdRequest.Callback2 callback, AdRequest.RequestInfo requestInfo, int priority) {
        return createAdRequest(callback, requestInfo);
    }

    @Override
    public final boolean isReady() {
        // The base isInitialized returns true, so a provider that does not override it is always
        // ready.
        return isInitialized();
    }

    /**
     * A feature gate that is present and turns off this placement type wins over everything else.
     * A missing gate counts as enabled.
     */
    @Override
    public boolean isProviderAvailable() {
        AdsFeatureGate adsFeatureGate = adsListener;
        if (adsFeatureGate != null && !adsFeatureGate.isEnabled(placementType)) {
            return false;
        }

        // Fill states are only checked while the provider is not initialized. One unfilled state
        // then makes it unavailable. An empty states array, or a provider that is already
        // initialized, leaves it available.
        if (!isInitialized()) {
            SparseArray<FillStatus.FillState> sparseArray = fillStatus.states;
            boolean hasUnfilled = false;
            int i = 0;
            while (true) {
                if (i >= sparseArray.size()) {
                    break;
                }
                if (!sparseArray.valueAt(i).isFilled()) {
                    hasUnfilled = true;
                    break;
                }
                i++;
            }

            if (hasUnfilled) {
                return false;
            }
        }

        return true;
    }

    /**
     * True only when an entry exists under that key and is still unfilled. A missing entry means
     * no delay is active.
     */
    public boolean isNoFillDelayActive() {
        // -1000 is the key of the no-fill delay state
        FillStatus.FillState noFillStatus = fillStatus.states.get(-1000);
        return noFillStatus != null && !noFillStatus.isFilled();
    }

    /**
     * Returns null while the request is still loading. Otherwise it prunes the placement's cache
     * entry first; the boolean result of that pruning later decides whether a refresh is
     * scheduled. The best ad is picked from the cached ads that are allowed both in the current
     * activity and for this placement id.
     */
    @Override
    public final Ad2 takeCachedAd(AdRequest.RequestInfo requestInfo) {
        if (requestInfo.isLoading()) {
            return null;
        }

        Activity activity = getActivity();
        AdManager manager = this.adManager;
        AdManager.PlacementKey key = new AdManager.PlacementKey(placementKey, adRequestParams, placementId);
        boolean expired = manager.pruneKey(key);
        HashMap cachedAds = manager.adsByPlacement;
        List list = (List) cachedAds.get(key);
        Ad2 cachedAd = null;
        if (list == null) {
            if (expired) {
                manager.scheduleRefresh();
            }
        } else {
            for (Ad2 candidate : (List<Ad2>) list) {
                if (AdManager.isAllowedInActivity(activity, candidate) && AdManager.isAllowedForPlacement(candidate, placementId)) {
                    if (cachedAd != null) {
                        // Tier 1 ads win over others; within a tier the higher priority wins
                        ZoomLevel level = candidate.metrics;
                        ZoomLevel currentLevel = cachedAd.metrics;
                        // Order 1 means the candidate replaces the current choice. Example:
                        // current ad tier 2 with priority 9, candidate tier 1 with priority 1:
                        // order stays 1, so the candidate wins. Both tier 1 with equal priority:
                        // order 0, so the earlier ad is kept.
                        int order = 1;
                        if (level.tier() == 1) {
                            if (currentLevel.tier() == level.tier()) {
                                order = Integer.compare(level.priority(), currentLevel.priority());
                            }
                        } else if (currentLevel.tier() == 1) {
                            order = -1;
                        } else {
                            order = Integer.compare(level.priority(), currentLevel.priority());
                        }
                        if (order <= 0) {
                            continue;
                        }
                    }
                    cachedAd = candidate;
                }
            }
            if (cachedAd != null) {
                // The chosen ad leaves the cache list, so it cannot be handed out twice.
                list.remove(cachedAd);
            }
            if (list.isEmpty()) {
                // An emptied list is dropped from the map, so on a later call this key reads as
                // having no cached ads.
                cachedAds.remove(key);
            }
            // A refresh is scheduled when an ad was taken or when pruning reported true. A list
            // with no usable ad and nothing pruned triggers no refresh.
            if (cachedAd != null || expired) {
                manager.scheduleRefresh();
            }
        }

        if (cachedAd != null) {
            // The taken ad keeps the config of the request that claimed it.
            cachedAd.cachedConfig = requestInfo.getConfig();
        }

        return cachedAd;
    }

    /**
     * Uses the US locale so the text does not depend on the device. Example: id "p1" with
     * "placement no fill delay" gives "p1: placement no fill delay".
     */
    public final String formatError(String message) {
        return String.format(Locale.US, "%s: %s", placementId, message);
    }

    /**
     * Each branch ends with one callback call, one enqueue, or a tracker add. The one exception is
     * createRequest returning null, where the callback is never called. A cached ad skips both the
     * no-fill delay check and loader creation.
     */
    @Override
    public final void fetchAd(AdRequest.Callback2 callback, AdRequest.RequestInfo requestInfo, int priority) {
        if (!isProviderAvailable()) {
            callback.onDone(formatError("ads provider not available"));
        } else {
            Ad2 cachedAd = takeCachedAd(requestInfo);
            if (cachedAd != null) {
                // When onFail returns false, the cached ad is enqueued.
                if (!callback.onFail(cachedAd)) {
                    cachedAd.enqueue();
                }
            } else {
                if (isNoFillDelayActive()) {
                    callback.onDone(formatError("placement no fill delay"));
                } else {
                    AbstractAdLoader pendingRequest = createRequest(callback, requestInfo, priority);
                    if (pendingRequest == null) {
                        return;
                    }

                    // The tracker receives this provider's ZoomLevel priority, not the priority
                    // argument passed to fetchAd.
                    adState.add(pendingRequest, zoomLevel.priority());
                }
            }
        }
    }

    @Override
    public final void requestAd(AdRequest.Callback2 callback, AdRequest.RequestInfo requestInfo) {
        // Plain requests always use priority 1.
        fetchAd(callback, requestInfo, 1);
    }

    @Override
    public final AdsLoadStatus getLoadStatus() {
        // Settings flag 8 together with at least one active load in the tracker reports rate
        // limiting before any other check.
        boolean rateLimited = adState.settings.get().hasFlag(8) && adState.activeCount > 0;

        if (rateLimited) {
            return AdsLoadStatus.RATE_LIMITED;
        }

        // EMPTY requires both no pending loaders and nothing tracked in the queue. PAUSED is
        // reported before any per-placement match is looked for.
        if (adState.pendingRequests.isEmpty() && !adState.queue.hasTracked()) {
            return AdsLoadStatus.EMPTY;
        } else
        if (!adState.running) {
            return AdsLoadStatus.PAUSED;
        } else {
            // Queued entries are searched before the pending map. A loader matches only when both
            // its placement type and its tag equal this provider's.
            for (int i = 0; i < adState.queue.entries.size(); i++) {
                AbstractAdLoader pendingRequest = adState.queue.entries.get(i).request;

                if (pendingRequest instanceof AbstractAdLoader) {
                    AbstractAdLoader loader = pendingRequest;

                    if (loader.placement == placementType && loader.tag.equals(placementId)) {
                        return AdsLoadStatus.LOADING;
                    }
                }
            }

            Iterator<AbstractAdLoader> iterator = adState.pendingRequests.keySet().iterator();
            AdsLoadStatus result = AdsLoadStatus.NOT_LOADING;

            while (iterator.hasNext()) {
                AbstractAdLoader pendingRequest = iterator.next();

                if (pendingRequest instanceof AbstractAdLoader) {
                    AbstractAdLoader loader = pendingRequest;

                    if (loader.placement == placementType && loader.tag.equals(placementId)) {
                        return AdsLoadStatus.LOADING;
                    }
                }
            }

            return result;
        }
    }

    /** The placement this provider loads for (its placement key), as its loaders and the feature gate see it. */
    public final AdNetwork placementType = placementKey;
    /**
     * Holds the same placement key as placementType, under the name the loaders use.
     */
    public final AdNetwork placement = placementKey;
    /** The tag of this provider's loads: its placement id. */
    public final String tag = placementId;

    /** Whether the provider's SDK is set up; the base has none to set up. */
    public boolean isInitialized() {
        return true;
    }

    // The chain's names for the calls above (AdLoader3).
    @Override
    public boolean isEnabled() {
        return isProviderAvailable();
    }

    @Override
    public final void load(AdRequest.Callback2 callback, AdRequest.RequestInfo requestInfo) {
        requestAd(callback, requestInfo);
    }

    @Override
    public final void load(AdRequest.Callback2 callback, AdRequest.RequestInfo requestInfo, int count) {
        fetchAd(callback, requestInfo, count);
    }

    @Override
    public final Ad2 createAd(AdRequest.RequestInfo requestInfo) {
        return takeCachedAd(requestInfo);
    }
    /** AdxAdsProvider's form (C2): its load listener and address observer have no slot here. */
    public AdProviderBase(String adName, Activity activity, AdNetwork placementType, AdFormat adRequestParams, String placementId, AdLoadListener loadListener, AdStateTracker adState, AdsFeatureGate adsListener, FillStatus fillStatus, AdManager adManager, ZoomLevel zoomLevel, AddressListObserver addressProvider) {
        // The load listener and the address observer are dropped. Providers built this way end up
        // with a null adConfig and a null switching callback.
        this(adName, activity, placementType, adRequestParams, placementId, (RequestQueue) null, adState, adsListener, fillStatus, adManager, zoomLevel, (SwitchingListener) null);
    }
}
