// Stand-in for the ad-view measurement SDK (OMID): when an impression counts.
package com.iab.omid.library.opera.adsession;

public enum ImpressionType {
    BEGIN_TO_RENDER,
    AUDIBLE
}
