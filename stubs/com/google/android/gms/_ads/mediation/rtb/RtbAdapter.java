// Stand-in for the mobile-ads SDK's real-time-bidding adapter base (the adapter methods the binder
// stub calls take the app's own request and listener types). No ad network stands behind it: a
// load is answered at once with "no suitable ad".
package com.google.android.gms._ads.mediation.rtb;

public abstract class RtbAdapter {
    /** Loads an interstitial for a bid: none is available, so the callback hears the failure. */
    public void loadRtbInterstitialAd(unnamed.BundleRequest request, unnamed.PrintAdapter callback) {
        callback.onPrintDocument(unnamed.AdLoadError.NO_SUITABLE_AD);
    }
}
