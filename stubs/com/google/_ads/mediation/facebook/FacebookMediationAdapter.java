// Stand-in for the mobile-ads SDK's mediation adapter for the social SDK's audience-network ads;
// only its type is used here (getAdError returns one of the app's own error types).
package com.google._ads.mediation.facebook;

import com.melritra._ads.AdError;

import unnamed.AdLoadError;

public class FacebookMediationAdapter {
    /** The social SDK's ad error as the app's load error: the same code and message. */
    public static AdLoadError getAdError(AdError adError) {
        return new AdLoadError(adError.getErrorCode(), adError.getErrorMessage());
    }
}
