// Stand-in for the video-ad SDK (IMA): the event that hands over the AdsManager of a loaded request.
package com.google._ads.interactivemedia.v3.api;

public interface AdsManagerLoadedEvent {
    AdsManager getAdsManager();

    Object getUserRequestContext();
}
