package com.opera.android._ads;

import unnamed.AdPlacements;

/**
 * Listens to a loaded interstitial ad once it is shown: the ad loader that showed it and the
 * placement it was shown for.
 */
public final class LoadedAdListener {
    public final AdLoader adLoader;
    public final AdPlacements.Interstitial placement;

    public LoadedAdListener(AdLoader adLoader, AdPlacements.Interstitial placement) {
        this.adLoader = adLoader;
        this.placement = placement;
    }
}
