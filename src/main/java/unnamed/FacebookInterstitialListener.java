/*
 * Relays interstitial ad callbacks from the ad SDK to the app. Clicks and logged impressions each
 * go first to the tracker binding and then to the event reporter as CLICK or IMPRESSION. A load
 * error is handed to the request's onAdError, and the load, display and dismiss callbacks do
 * nothing. All collaborators come in through the constructor and are held in final fields.
 */
package unnamed;

import com.melritra._ads.Ad;
import com.melritra._ads.AdError;
import com.melritra._ads.InterstitialAd;
import com.melritra._ads.InterstitialAdListener;
import com.opera.android._ads.ActivityAd;

public final class FacebookInterstitialListener implements InterstitialAdListener {

    public final AdxAdsProvider.InterstitialRequest loadCallback;
    public final InterstitialAd interstitialAd;

    public final String placementId;
    public final AdItem eventReporter;

    public final ActivityAd.AdListenerBinding adTracker;

    /**
     * The tracker is passed in as an AdEventForwarder and stored in a field typed as its binding.
     */
    public FacebookInterstitialListener(AdxAdsProvider.InterstitialRequest loadCallback, InterstitialAd interstitialAd, String placementId, AdxAdsProvider.AdEventForwarder adTracker, AdItem eventReporter) {
        this.loadCallback = loadCallback;
        this.interstitialAd = interstitialAd;
        this.placementId = placementId;
        this.adTracker = adTracker;
        this.eventReporter = eventReporter;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {}

    @Override
    public void onAdLoaded(Ad ad) {}

    @Override
    public void onAdClicked(Ad ad) {
        adTracker.dispatchClicked();
        this.eventReporter.report(AdEvent2.CLICK);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        loadCallback.onAdError(adError);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        adTracker.dispatchShown();
        this.eventReporter.report(AdEvent2.IMPRESSION);
    }
}
