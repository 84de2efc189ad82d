// Stand-in for the ad-view measurement SDK (OMID): why a view lies over the ad.
package com.iab.omid.library.opera.adsession;

public enum FriendlyObstructionPurpose {
    VIDEO_CONTROLS
}
