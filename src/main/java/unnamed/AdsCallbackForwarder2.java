package unnamed;

import com.opera.android._ads.AdsLoader2;
import com.opera.android._ads.AdsManager2;

public final class AdsCallbackForwarder2 implements AdsManager2.AdsListener {
    public final AdsLoader2 ads;

    public AdsCallbackForwarder2(AdsLoader2 ads) {
        this.ads = ads;
    }

    /**
     * Each callback overwrites the loader's limits with the settings' concurrency limits.
     */
    @Override
    public final void onSettingsChanged(AdsSettings adsSettings) {
        this.ads.limits = adsSettings.config;
    }
}
