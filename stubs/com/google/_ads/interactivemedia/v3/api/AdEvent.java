// Stand-in for the video-ad SDK (IMA): an event of ad playback. The order of AdEventType is the order the app's code reads by
// ordinal: 0 and 3 end a break, 2 is a click, 15 the ad's start (impression), 20 an ad loaded.
package com.google._ads.interactivemedia.v3.api;

public interface AdEvent {
    enum AdEventType {
        ALL_ADS_COMPLETED,
        AD_BREAK_FETCH_ERROR,
        CLICKED,
        CONTENT_RESUME_REQUESTED,
        AD_BREAK_READY,
        AD_BREAK_STARTED,
        AD_BREAK_ENDED,
        AD_BUFFERING,
        AD_PROGRESS,
        PAUSED,
        RESUMED,
        COMPLETED,
        CONTENT_PAUSE_REQUESTED,
        FIRST_QUARTILE,
        MIDPOINT,
        STARTED,
        THIRD_QUARTILE,
        SKIPPED,
        TAPPED,
        ICON_TAPPED,
        LOADED
    }

    interface AdEventListener {
        void onAdEvent(AdEvent event);
    }

    AdEventType getType();

    Ad getAd();
}
