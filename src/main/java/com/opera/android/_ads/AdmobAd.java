/*
 * An ActivityAd whose network is fixed to AdNetwork.ADMOB. The format, placement, index, binding
 * and other arguments pass through to ActivityAd's first constructor.
 */
package com.opera.android._ads;

import unnamed.AdFormat;
import unnamed.AdNetwork;
import unnamed.AdsSettings;
import unnamed.ZoomLevel;

public abstract class AdmobAd extends ActivityAd {
    public AdmobAd(AdFormat format, String placementId,
                   AdsSettings.AdsRequestOptions defaultConfig,
                   ActivityAd.AdListenerBinding listener, int index,
                   AdManager adManager, ZoomLevel metrics) {
        super(AdNetwork.ADMOB, format, placementId, defaultConfig, listener, index, adManager, metrics);
    }
}
