// Stand-in for the video-ad SDK (IMA): the SDK's own controls drawn over an ad.
package com.google._ads.interactivemedia.v3.api;

public enum UiElement {
    AD_ATTRIBUTION,
    COUNTDOWN
}
