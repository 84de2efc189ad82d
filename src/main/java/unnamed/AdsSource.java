package unnamed;

import com.opera.android._ads.Ad2;
import com.opera.android._ads.AdRequest;
import com.opera.android._ads.FrequencyCache;

/**
 * An ad request over an article page's loader that keeps to the frequency limit: an ad the
 * frequency cache refuses (shown too often lately) is put back in the pool instead of handed out
 * (AdsFeedAdapter builds one per ad unit and article).
 */
public final class AdsSource implements AdRequest {
    public final AdRequestLoader handler;
    public final FrequencyCache frequencyCache;

    public AdsSource(AdRequestLoader handler, FrequencyCache frequencyCache) {
        this.handler = handler;
        this.frequencyCache = frequencyCache;
    }

    /** Whether the frequency cache lets the ad be shown now; the pool's other ads are its alternatives. */
    public final boolean isAllowed(Ad2 ad, RequestInfo request) {
        return this.frequencyCache.shouldSkip(ad, () -> this.handler.getAds(request));
    }

    @Override
    public final AdsLoadStatus getAdapter() {
        return this.handler.getAdapter();
    }

    @Override
    public final Ad2 createAd(RequestInfo request) {
        Ad2 ad = this.handler.createAd(request);
        if (ad != null && !isAllowed(ad, request)) {
            ad.enqueue();
            return null;
        }
        return ad;
    }

    @Override
    public final boolean isReady() {
        return this.handler.isReady();
    }

    @Override
    public final void load(Callback2 listener, RequestInfo request) {
        this.handler.load(new Callback2() {
            @Override
            public void onDone(String creativeId) {
                listener.onDone(creativeId);
            }

            /** A refused ad is not taken (the loader puts it back) and the load ends without one. */
            @Override
            public boolean onFail(Ad2 ad) {
                if (!isAllowed(ad, request)) {
                    listener.onDone("frequency limit");
                    return false;
                }
                return listener.onFail(ad);
            }
        }, request);
    }

    @Override
    public final void discardConfig(AdsSettings.AdRequestOptions config) {
        ((AdRequest) this.handler).discardConfig(config);
    }

    @Override
    public final int getPriority() {
        return ((AdRequest) this.handler).getPriority();
    }
}
