/*
 * An Ad2.Filter2 that passes an ad's shown and click events on to the AdLoader's callbacks, gated
 * by the flag bits of the ad's binding. Each method returns whether it forwarded the event.
 */
package com.opera.android._ads;

import unnamed.AdsSettings;

public final class AdEventForwarder implements Ad2.Filter2 {
    public final AdLoader host;
    public final AdsSettings.AdsConfigEntry config;

    public AdEventForwarder(AdLoader host, AdsSettings.AdsConfigEntry config) {
        this.host = host;
        this.config = config;
    }

    @Override
    public final boolean accepts(ActivityAd ad) {
        boolean shown = ad.hasShownFlag();
        if (!shown) return false;

        host.callbacks.onAdLoaded(ad, config);
        return true;
    }

    @Override
    public final boolean rejects(ActivityAd ad) {
        boolean clicked = ad.hasClickedFlag();
        if (!clicked) return false;

        host.callbacks.onAdEvent(ad, config);
        return true;
    }
}
