// Stand-in for the video-ad SDK (IMA): the app's player the SDK plays ads through, and the callbacks the player tells.
package com.google._ads.interactivemedia.v3.api.player;

import com.google._ads.interactivemedia.v3.api.AdPodInfo;

public interface VideoAdPlayer {
    interface VideoAdPlayerCallback {
        void onAdProgress(AdMediaInfo media, VideoProgressUpdate progress);

        void onBuffering(AdMediaInfo media);

        void onEnded(AdMediaInfo media);

        void onError(AdMediaInfo media);

        void onLoaded(AdMediaInfo media);

        void onPause(AdMediaInfo media);

        void onPlay(AdMediaInfo media);

        void onResume(AdMediaInfo media);
    }

    void loadAd(AdMediaInfo media, AdPodInfo podInfo);

    void playAd(AdMediaInfo media);

    void pauseAd(AdMediaInfo media);

    void stopAd(AdMediaInfo media);

    VideoProgressUpdate getAdProgress();

    int getVolume();

    void addCallback(VideoAdPlayerCallback callback);

    void removeCallback(VideoAdPlayerCallback callback);

    void release();
}
