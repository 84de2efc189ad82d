package unnamed;

import com.opera.android._ads.Ad2;
import com.opera.android._ads.AdRequest;

/**
 * The feed's shared ad request (AdsFeedAdapter keeps it weakly per ad unit and article): it hands
 * out the ad it created from its AdsSource to every caller until the next load, which starts over.
 */
public final class CachingAdsSource implements AdRequest {
    public final AdsSource source;
    /** The ad created since the last load, or null. */
    public Ad2 ad;

    public CachingAdsSource(AdsSource source) {
        this.source = source;
    }

    @Override
    public final AdsLoadStatus getAdapter() {
        return source.getAdapter();
    }

    @Override
    public final Ad2 createAd(RequestInfo request) {
        if (ad == null) {
            ad = source.createAd(request);
        }
        return ad;
    }

    @Override
    public final boolean isReady() {
        return source.isReady();
    }

    @Override
    public final void load(Callback2 listener, RequestInfo request) {
        ad = null;
        source.load(listener, request);
    }

    @Override
    public final void discardConfig(AdsSettings.AdRequestOptions config) {
        source.discardConfig(config);
    }

    @Override
    public final int getPriority() {
        return source.getPriority();
    }
}
