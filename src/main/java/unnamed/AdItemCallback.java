package unnamed;

import com.opera.api.Callback;

/**
 * Receives the outcome of the ad item's fetch chain (AdxRequest.loadAd, kind 6). What the item
 * does with the fetched ad is told nowhere; a destroyed item ignores the outcome.
 */
public final class AdItemCallback implements Callback<AdFetcher.Result> {
    public final AdItem adItem;
    public final int kind;
    public AdFetcher.Result result;

    public AdItemCallback(AdItem adItem, int kind) {
        this.adItem = adItem;
        this.kind = kind;
    }

    @Override
    public void onResult2(AdFetcher.Result value) {
        if (adItem.destroyed) {
            return;
        }
        result = value;
    }
}
