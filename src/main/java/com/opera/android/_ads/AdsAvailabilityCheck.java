package com.opera.android._ads;

/**
 * The prefetcher's condition: ads are prefetched only while the facade can show ads
 * (AdsFacade.updateAdsState asks facade.canShowAds()).
 */
public final class AdsAvailabilityCheck {
    public final AdsFacade facade;

    public AdsAvailabilityCheck(AdsFacade facade) {
        this.facade = facade;
    }

    public final boolean isAvailable() {
        return facade.canShowAds();
    }
}
