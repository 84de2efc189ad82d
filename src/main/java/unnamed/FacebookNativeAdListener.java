/*
 * Adapts the native-ad SDK's listener callbacks. Only the first error is passed on to the request
 * callback. Clicks and logged impressions go both to the bound ad listener and to the AdItem, as
 * CLICK or IMPRESSION events. The load and media-download callbacks do nothing.
 */
package unnamed;

import com.melritra._ads.Ad;
import com.melritra._ads.AdError;
import com.melritra._ads.NativeAd;
import com.melritra._ads.NativeAdListener;
import com.opera.android._ads.ActivityAd;

public final class FacebookNativeAdListener implements NativeAdListener {
    public final AdxAdsProvider.AdxRequest callback;
    public final ActivityAd.AdListenerBinding adListener;
    public final AdItem eventSink;
    /**
     * Guards onError, so repeated SDK errors reach the callback only once.
     */
    public boolean errorReported;
    public final NativeAd nativeAd;
    public final String placementId;

    public FacebookNativeAdListener(AdxAdsProvider.AdxRequest adxRequest, NativeAd nativeAd, String placementId, AdxAdsProvider.AdEventForwarder adEventForwarder, AdItem adItem) {
        this.callback = adxRequest;
        this.nativeAd = nativeAd;
        this.placementId = placementId;
        this.adListener = adEventForwarder;
        this.eventSink = adItem;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        if (!this.errorReported) {
            this.errorReported = true;
            this.callback.onAdError(adError);
        }
    }

    @Override
    public final void onAdClicked(Ad ad) {
        // There is no once-only guard here, so each click callback produces one dispatch followed
        // by one CLICK event.
        this.adListener.dispatchClicked();
        this.eventSink.reportEvent(AdEvent2.CLICK);
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        // The same order holds for impressions: the listener first, then the IMPRESSION event,
        // once per callback.
        this.adListener.dispatchShown();
        this.eventSink.reportEvent(AdEvent2.IMPRESSION);
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
    }
}
