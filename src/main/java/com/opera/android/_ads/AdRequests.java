package com.opera.android._ads;

/** The ad requests' gates. */
public final class AdRequests {
    /** The gate an interstitial AdLoader is made with (TypedCallbacks); AdLoader checks it is set. */
    public interface Gate extends AdLoader.Gate {
    }
}
