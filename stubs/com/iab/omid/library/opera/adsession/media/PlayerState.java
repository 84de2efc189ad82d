// Stand-in for the ad-view measurement SDK (OMID): the size state of a video player.
package com.iab.omid.library.opera.adsession.media;

public enum PlayerState {
    COLLAPSED,
    NORMAL,
    FULLSCREEN
}
