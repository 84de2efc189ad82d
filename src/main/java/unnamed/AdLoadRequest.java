/*
 * An abstract ad-loading request that keeps the activity, network, format, placement id, ad
 * manager and event listener it was built with, and passes the switching listener to its provider
 * base. getActivity hands out the activity only while it is alive. hasCachedAd uses it to ask the
 * manager whether any stored ad under this network, format and placement key fits both the
 * activity and the placement id.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

public abstract class AdLoadRequest extends AbstractAdsProvider implements AdLoader3 {
    /**
     * Held weakly so this request does not by itself keep the activity reachable; read it through
     * getActivity.
     */
    public final WeakReference<Activity> activityRef;
    public final AdNetwork placementKey;
    public final AdFormat adRequestParams;
    public final String placementId;
    public final com.opera.android._ads.AdManager adManager;
    public final AdEventListener adListener;

    public AdLoadRequest(
            Activity activity,
            AdNetwork placementKey,
            AdFormat adRequestParams,
            String placementId,
            com.opera.android._ads.AdManager adManager,
            AdEventListener adListener,
            SwitchingListener switchingListener) {
        super(switchingListener);
        this.activityRef = new WeakReference<>(activity);
        this.placementKey = placementKey;
        this.adRequestParams = adRequestParams;
        this.placementId = placementId;
        this.adManager = adManager;
        this.adListener = adListener;
    }

    /**
     * Returns null both when the activity has been garbage-collected and when it is already
     * destroyed, so callers must handle null.
     */
    public final Activity getActivity() {
        Activity activity = activityRef.get();
        if (activity == null) return null;
        if (activity.isDestroyed()) {
            return null;
        }
        return activity;
    }

    /** Whether a cached ad usable in the current activity exists for this placement. */
    public final boolean hasCachedAd() {
        // May be null here; it is passed unchanged to the activity check below.
        Activity activity = getActivity();
        com.opera.android._ads.AdManager adManager = this.adManager;
        com.opera.android._ads.AdManager.PlacementKey key =
                new com.opera.android._ads.AdManager.PlacementKey(
                        placementKey, adRequestParams, placementId);
        // When pruning the key drops expired ads, every key is pruned before the lookup, so the
        // list read below reflects it.
        if (adManager.pruneKey(key)) {
            adManager.pruneAll(false);
        }
        // Having no list for the key means nothing is cached; a list whose ads all fail a check
        // also gives false.
        List list = (List) adManager.adsByPlacement.get(key);
        if (list != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                com.opera.android._ads.Ad2 ad =
                        (com.opera.android._ads.Ad2) iterator.next();
                // The first ad that passes both the activity check and the placement check ends
                // the search with true.
                if (com.opera.android._ads.AdManager.isAllowedInActivity(activity, ad)
                        && com.opera.android._ads.AdManager.isAllowedForPlacement(ad, placementId)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    // The ad-source view (AdLoader3) decides these, not the provider base.
    @Override
    public AdsLoadStatus getStatus() {
        return getLoadStatus();
    }

    @Override
    public boolean isAvailable() {
        return isEnabled();
    }
}
