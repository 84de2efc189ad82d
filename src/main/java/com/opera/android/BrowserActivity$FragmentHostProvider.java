package com.opera.android;

/** A provider of the activity's premium fragment host (BrowserFragmentFactory reads it only when it builds something). */
public interface BrowserActivity$FragmentHostProvider extends unnamed.Provider4 {
}
