// Stand-in for the video-ad SDK (IMA): the media of one ad, by its URL.
package com.google._ads.interactivemedia.v3.api.player;

public class AdMediaInfo {
    private final String url;

    public AdMediaInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
