/*
 * Holds loaded ads in lists keyed by network, format and placement id, and hands out the unexpired
 * ones that pass a request's filters. Each pass over the lists (pruneAll, pruneKey, collectAds)
 * removes and destroys expired ads and drops lists left empty. When pruneAll drops something and
 * the caller asks for a refresh, scheduleRefresh posts refreshRunnable on the main thread, which
 * calls the placement's maybeLoad with the total number of held ads. clearAll destroys every ad
 * and empties the map.
 */
package com.opera.android._ads;

import android.app.Activity;

import com.opera.android.utilities.MainThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

import unnamed.AdsActivityCallbacks;
import unnamed.AdFormat;
import unnamed.AdNetwork;
import unnamed.AdsCache;
import unnamed.AdsSettings;
import unnamed.Pair4;
import unnamed.Provider4;

/**
 * Keeps loaded ads grouped by placement key and drops expired ones.
 */
public final class AdManager {
    /** After expired ads were dropped, the placement loads into the freed spots. */
    public final Runnable refreshRunnable = this::refresh;
    /**
     * Each list holds the ads of one key; the pruning passes and collectAds remove a list once it
     * is empty, so no empty list lingers after them.
     */
    public final HashMap<PlacementKey, List<Ad2>> adsByPlacement = new HashMap<>();
    public final Placement host;
    public final AdsCache adCache;

    public AdsActivityCallbacks refreshTimer;

    public AdManager(
            AdsCache ktrimManager, Placement host) {
        this.adCache = ktrimManager;
        this.host = host;
    }

    /**
     * An ActivityAd that has an activity passes only for that same activity, and never when
     * activity is null; any other ad passes for every activity.
     */
    public static boolean isAllowedInActivity(Activity activity, Ad2 ad) {
        return !(ad instanceof ActivityAd && ((ActivityAd) ad).hasActivity())
                || (activity != null && ad.getActivity() == activity);
    }

    /**
     * Only ads whose config names a placement are tied to it. They are rejected when placementId
     * is null.
     */
    public static boolean isAllowedForPlacement(Ad2 ad, String placementId) {
        AdsSettings.AdRequestOptions config = ad.getActiveConfig();
        // Only the AdsRequestOptions config type with a non-empty placementId binds an ad; an
        // empty id or another config type leaves the ad allowed everywhere.
        boolean placementBound = config instanceof AdsSettings.AdsRequestOptions
                && !((AdsSettings.AdsRequestOptions) config).placementId.isEmpty();
        return !placementBound
                || (placementId != null && ad.matchesPlacement(placementId));
    }

    public interface Placement {
        void maybeLoad(int filledSpots);
    }

    public final void clearAll() {
        HashMap<PlacementKey, List<Ad2>> ads = adsByPlacement;
        // Destroys each ad first; clearing the map alone would drop the ads without destroying
        // them.
        for (List<Ad2> each : ads.values())
            for (Ad2 ad
                    : each)
                ad.destroy();

        ads.clear();
    }

    public final void pruneAll(boolean needRefresh) {
        boolean foundExpired = false;
        // Iterates over a copy of the keys because pruneKey removes emptied keys from the map,
        // which would break an iterator over the live key set.
        for (Iterator<PlacementKey> iterator = new ArrayList<>(adsByPlacement.keySet()).iterator(); ; ) {
            if (!iterator.hasNext()) break;
            // pruneKey comes first in the condition so it still runs for every key after an
            // expired ad was found; foundExpired only ever turns from false to true.
            if (!pruneKey(iterator.next()) && !foundExpired) continue;
            foundExpired = true;
        }

        // AdsFacade.onStop passes false and prunes without loading new ads; onResume passes true.
        if (foundExpired && needRefresh)
            scheduleRefresh();
    }

    public final boolean pruneKey(PlacementKey key) {
        HashMap<PlacementKey, List<Ad2>> map = adsByPlacement;
        List<Ad2> activitys = map.get(key);
        if (activitys == null) return false;

        boolean removed = false;
        for (Iterator<Ad2> iterator = activitys.iterator(); iterator.hasNext(); ) {
            Ad2 ad = iterator.next();
            if (ad.isExpired()) {
                iterator.remove();
                ad.destroy();
                removed = true;
            }
        }
        if (activitys.isEmpty()) map.remove(key);
        return removed;
    }

    public final void refresh() {
        // The total count across all keys tells the placement how many spots are already filled.
        host.maybeLoad(countAds());
    }

    public final void scheduleRefresh() {
        Runnable b = this.refreshRunnable;
        // Cancelling before posting means calls made before the refresh runs collapse into a
        // single refresh.
        MainThread.cancel(b);
        MainThread.post(b);
    }

    /**
     * Drops expired ads and adds the remaining ads that pass the filters to {@code result}.
     *
     * @return whether any expired ads were dropped
     */
    public final boolean collectAds(SortedSet<AdFormat> sizes,
                                    SortedSet<AdNetwork> activitys, Activity ad, AdRequest.RequestInfo providerKey,
                                    boolean anyPlacement, ArrayList<Ad2> result) {
        // The two sets name networks and formats to leave out; if either is ALL no ad could pass,
        // so it returns at once, without pruning.
        if (AdNetwork.ALL.equals(activitys)) return false;
        if (AdFormat.ALL.equals(sizes)) return false;

        boolean removedAds = false;

        // Without request info there is no target placement, and placement-bound ads are then left
        // out by isAllowedForPlacement.
        String targetPlacement = (providerKey != null ? providerKey.getPlacement() : null);

        for (Iterator<Map.Entry<PlacementKey, List<Ad2>>> entries = adsByPlacement.entrySet().iterator(); entries.hasNext(); ) {
            List<Ad2> ads = entries.next().getValue();
            for (Iterator<Ad2> ads_iterator = ads.iterator(); ads_iterator.hasNext(); ) {
                Ad2 ad2 = ads_iterator.next();

                if (ad2.isExpired()) {
                    ads_iterator.remove();
                    ad2.destroy();
                    removedAds = true;
                } else {
                    // Skipped: ads without a placement, ads whose network or format is excluded,
                    // ads bound to another activity or placement, and, unless anyPlacement is set,
                    // ads not matching the target placement; anyPlacement lifts only that last
                    // check.
                    if ((ad2.placement == null)
                            || (activitys != null && activitys.contains(ad2.adSize))
                            || (sizes != null && sizes.contains(ad2.adFormat))
                            || !isAllowedInActivity(ad, ad2)
                            || !isAllowedForPlacement(ad2, targetPlacement)
                            || (!anyPlacement && targetPlacement != null && !ad2.matchesPlacement(targetPlacement))) {
                        continue;
                    }
                    result.add(ad2);
                }
            }
            // Removing through the entry iterator drops the emptied list without breaking the
            // iteration.
            if (ads.isEmpty()) entries.remove();
        }

        return removedAds;
    }

    public final int countAds() {
        int count = 0;
        for (List ads : adsByPlacement.values())
            count += ads.size();
        return count;
    }

    /**
     * The key pairs (adSize, adFormat) with the placement id; the first constructor reads all
     * three from the ad.
     */
    public static final class PlacementKey extends Pair4<Pair4<AdNetwork, AdFormat>, String> {
        public PlacementKey(Ad2 ad) {
            this(ad.adSize, ad.adFormat, ad.getPlacementId());
        }

        public PlacementKey(AdNetwork size, AdFormat format, String placementId) {
            super(new Pair4<>(size, format), placementId);
        }
    }
}
