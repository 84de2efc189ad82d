// Stand-in for the ad-view measurement SDK (OMID): where a video ad plays relative to content.
package com.iab.omid.library.opera.adsession.media;

public enum Position {
    STANDALONE
}
