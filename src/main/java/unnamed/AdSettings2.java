package unnamed;

import com.opera.android._ads.ActivityAd;
import com.opera.android._ads.Ad2;
import com.opera.android._ads.AdEventListener;

import java.util.LinkedHashMap;

/**
 * Passes every ad event on to the listener, and keeps the ads loaded so far with the options
 * they were loaded for, until cleared.
 */
public final class AdSettings2 implements AdEventListener {
    public final AdEventListener listener;
    public final LinkedHashMap<Ad2, AdsSettings.AdsRequestOptions> entries = new LinkedHashMap<>();

    public AdSettings2(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdAttached(Ad2 ad, AdsSettings.AdsRequestOptions options, boolean visible) {
        this.listener.onAdAttached(ad, options, visible);
    }

    @Override
    public void onAdPrepared(AdsSettings.AdsRequestOptions options) {
        this.listener.onAdPrepared(options);
    }

    @Override
    public void onAdLoaded(Ad2 ad, AdsSettings.AdsRequestOptions options) {
        this.entries.put(ad, options);
        this.listener.onAdLoaded(ad, options);
    }

    @Override
    public void onAdStateChanged(Ad2.BlockReason reason, Ad2 ad, AdsSettings.AdsRequestOptions options) {
        this.listener.onAdStateChanged(reason, ad, options);
    }

    @Override
    public void onAdEvent(ActivityAd ad, AdsSettings.AdsRequestOptions options) {
        this.listener.onAdEvent(ad, options);
    }

    @Override
    public void onAdDismissed(AdxNativeAd ad) {
        this.listener.onAdDismissed(ad);
    }

    @Override
    public void onAdExpired(AdsSettings.AdsRequestOptions options) {
        this.listener.onAdExpired(options);
    }

    @Override
    public void onAdRemoved(AdxNativeAd ad) {
        this.listener.onAdRemoved(ad);
    }
}
