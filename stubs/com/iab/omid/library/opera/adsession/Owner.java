// Stand-in for the ad-view measurement SDK (OMID): which side (native code or the ad's JavaScript) reports a kind of event.
package com.iab.omid.library.opera.adsession;

public enum Owner {
    NATIVE,
    JAVASCRIPT,
    NONE
}
