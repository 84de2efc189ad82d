// Stand-in for the video-ad SDK (IMA): the SDK's settings.
package com.google._ads.interactivemedia.v3.api;

public class ImaSdkSettings {
    private boolean autoPlayAdBreaks = true;
    private int maxRedirects;

    public void setAutoPlayAdBreaks(boolean autoPlay) {
        autoPlayAdBreaks = autoPlay;
    }

    public void setMaxRedirects(int redirects) {
        maxRedirects = redirects;
    }
}
