package unnamed;

import com.opera.android._ads.ActivityAd;
import com.opera.android._ads.Ad2;
import com.opera.android._ads.AdEventListener;

/**
 * Hands every ad event on to another listener; subclasses override the events they also act on
 * and call super to keep them forwarded.
 */
public class ForwardingAdEventListener implements AdEventListener {
    public final AdEventListener delegate;

    public ForwardingAdEventListener(AdEventListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAdAttached(Ad2 ad, AdsSettings.AdsRequestOptions options, boolean visible) {
        delegate.onAdAttached(ad, options, visible);
    }

    @Override
    public void onAdPrepared(AdsSettings.AdsRequestOptions options) {
        delegate.onAdPrepared(options);
    }

    @Override
    public void onAdLoaded(Ad2 ad, AdsSettings.AdsRequestOptions options) {
        delegate.onAdLoaded(ad, options);
    }

    @Override
    public void onAdStateChanged(Ad2.BlockReason reason, Ad2 ad, AdsSettings.AdsRequestOptions options) {
        delegate.onAdStateChanged(reason, ad, options);
    }

    @Override
    public void onAdEvent(ActivityAd ad, AdsSettings.AdsRequestOptions options) {
        delegate.onAdEvent(ad, options);
    }

    @Override
    public void onAdDismissed(AdxNativeAd ad) {
        delegate.onAdDismissed(ad);
    }

    @Override
    public void onAdExpired(AdsSettings.AdsRequestOptions options) {
        delegate.onAdExpired(options);
    }

    @Override
    public void onAdRemoved(AdxNativeAd ad) {
        delegate.onAdRemoved(ad);
    }
}
