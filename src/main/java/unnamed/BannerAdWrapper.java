package unnamed;

import com.opera.android._ads.ActivityAd;
import com.opera.android._ads.AdManager;
import com.opera.android._ads.AdmobAd;

/**
 * A loaded AdMob banner: the banner view, shown as it is, with the placement it was loaded for.
 */
public final class BannerAdWrapper extends AdmobAd {
    public final BannerAdView adView;

    public BannerAdWrapper(int index, BannerAdView adView, AdFormat format, ZoomLevel zoomLevel, AdManager adManager,
                           ActivityAd.AdListenerBinding listener, AdsSettings.AdsRequestOptions options, String placementId) {
        super(format, placementId, options, listener, index, adManager, zoomLevel);
        this.adView = adView;
    }

    /** A loaded banner is shown as it is. */
    @Override
    public final boolean isReadyToShow() {
        return true;
    }

    @Override
    public final void destroy() {
        super.destroy();
        adView.destroy();
    }
}
