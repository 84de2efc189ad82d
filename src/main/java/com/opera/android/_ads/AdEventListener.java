/*
 * Callbacks for the life of an ad in a list. AdItem calls onAdAttached when an item is first shown
 * and onAdLoaded when it becomes replaceable, and ListenerAdapter calls onAdEvent; the other
 * methods report state changes, dismissal, expiry and removal.
 */
package com.opera.android._ads;

import unnamed.AdsSettings.AdsRequestOptions;
import unnamed.AdxNativeAd;

/** Receives events about ads. */
public interface AdEventListener {
    void onAdAttached(Ad2 ad, AdsRequestOptions options, boolean visible);

    void onAdPrepared(AdsRequestOptions options);

    void onAdLoaded(Ad2 ad, AdsRequestOptions options);

    void onAdStateChanged(Ad2.BlockReason reason, Ad2 ad, AdsRequestOptions options);

    void onAdEvent(ActivityAd ad, AdsRequestOptions options);

    void onAdDismissed(AdxNativeAd ad);

    void onAdExpired(AdsRequestOptions options);

    void onAdRemoved(AdxNativeAd ad);
}
