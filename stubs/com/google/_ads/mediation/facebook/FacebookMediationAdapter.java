// Stand-in for the mobile-ads SDK's mediation adapter for the social SDK's audience-network ads;
// only its type is used here (getAdError returns one of the app's own error types).
package com.google._ads.mediation.facebook;

public class FacebookMediationAdapter {
}
