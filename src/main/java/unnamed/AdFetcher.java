package unnamed;

import com.opera.api.Callback;

/**
 * One step of an ad fetch chain (AdxRequest.loadAd: a CachingFetcher.Loader first, a NewsFetcher
 * as its next step). A step that has no ad for the request hands it on to next; the last step
 * reports an empty Result (no ad, no error code) to the callback.
 */
public abstract class AdFetcher {
    public AdFetcher next;

    public void fetch(AdRequestParams params, Callback<Result> callback) {
        if (next != null) {
            next.fetch(params, callback);
        } else {
            callback.onResult2(new Result(null, null));
        }
    }

    /** A fetch's outcome: the ad found, or the error code it failed with. */
    public static final class Result {
        public final NativeAdData.AdItem ad;
        public final AdErrorCode error;

        public Result(NativeAdData.AdItem ad, AdErrorCode error) {
            this.ad = ad;
            this.error = error;
        }
    }
}
