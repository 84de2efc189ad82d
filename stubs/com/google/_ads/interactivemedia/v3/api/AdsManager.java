// Stand-in for the video-ad SDK (IMA): plays the ads of one loaded response. No ad is shown by this stand-in, so it is never
// handed out (see AdsLoader).
package com.google._ads.interactivemedia.v3.api;

public interface AdsManager {
    void addAdEventListener(AdEvent.AdEventListener listener);

    void addAdErrorListener(AdErrorEvent.AdErrorListener listener);

    void init(AdsRenderingSettings settings);

    void discardAdBreak();

    void destroy();

    void resume();
}
