// Stand-in for the ad-view measurement SDK (OMID): the kind of creative measured.
package com.iab.omid.library.opera.adsession;

public enum CreativeType {
    HTML_DISPLAY,
    NATIVE_DISPLAY,
    VIDEO,
    AUDIO,
    DEFINED_BY_JAVASCRIPT
}
