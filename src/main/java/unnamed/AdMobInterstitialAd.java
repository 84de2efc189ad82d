package unnamed;

import com.opera.android._ads.ActivityAd;
import com.opera.android._ads.AdManager;
import com.opera.android._ads.AdmobAd;

/**
 * A loaded AdMob interstitial, with the placement and the provider's format it was loaded for;
 * shown full screen as it is.
 */
public final class AdMobInterstitialAd extends AdmobAd {
    public final AdMobInterstitial interstitial;

    public AdMobInterstitialAd(AdFormat format, AdMobInterstitial interstitial, String placementId, AdsSettings.AdsRequestOptions options, int index,
                               ActivityAd.AdListenerBinding listener, AdManager adManager, ZoomLevel zoomLevel) {
        super(format, placementId, options, listener, index, adManager, zoomLevel);
        this.interstitial = interstitial;
    }

    /** A loaded interstitial is shown as it is. */
    @Override
    public final boolean isReadyToShow() {
        return true;
    }
}
