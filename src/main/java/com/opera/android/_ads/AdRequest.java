/*
 * Contract for an ad source: load takes a Callback2 and a RequestInfo, and Callback2 reports
 * success with a creative id or failure with an Ad2; createAd builds the ad itself.
 */
package com.opera.android._ads;

import unnamed.AdsLoadStatus;
import unnamed.AdsSettings;
import unnamed.ConfigRequestInfo;

public interface AdRequest {
    AdsLoadStatus getAdapter();

    Ad2 createAd(RequestInfo request);

    boolean isReady();

    void load(Callback2 listener, RequestInfo request);

    void discardConfig(AdsSettings.AdRequestOptions config);

    int getPriority();

    interface Callback2 {
        void onDone(String creativeId);

        boolean onFail(Ad2 ad);
    }

    interface RequestInfo {
        String getPlacement();

        AdsSettings.AdRequestOptions getConfig();

        boolean isShown();

        boolean isLoading();
    }

    /**
     * Both helpers wrap a config in ConfigRequestInfo; only forConfigNamed carries a placement.
     */
    static ConfigRequestInfo forConfig(AdsSettings.AdRequestOptions config) {
        return new ConfigRequestInfo(config, null, 1);
    }

    static ConfigRequestInfo forConfigNamed(AdsSettings.AdRequestOptions config, String placement) {
        return new ConfigRequestInfo(config, placement, 0);
    }
}
