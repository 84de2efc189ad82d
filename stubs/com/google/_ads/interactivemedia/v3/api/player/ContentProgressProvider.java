// Stand-in for the video-ad SDK (IMA): tells the SDK how far the content (not the ad) has played.
package com.google._ads.interactivemedia.v3.api.player;

public interface ContentProgressProvider {
    VideoProgressUpdate getContentProgress();
}
