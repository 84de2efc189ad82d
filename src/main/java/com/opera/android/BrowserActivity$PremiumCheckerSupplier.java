package com.opera.android;

/** A provider of the activity's VPN ready checker (ComponentFactory reads it only when it builds something). */
public interface BrowserActivity$PremiumCheckerSupplier extends unnamed.Provider4 {
}
