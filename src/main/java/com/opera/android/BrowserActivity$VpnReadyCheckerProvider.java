package com.opera.android;

/** A provider of the activity's VPN ready checker (BrowserFragmentFactory hands it on to the VPN location page). */
public interface BrowserActivity$VpnReadyCheckerProvider extends unnamed.Provider4 {
}
