package com.opera.android.requests;

/**
 * Tracks the network requests of an activity's pages. BrowserActivity2.getRequestManager gives
 * none unless a subclass provides one.
 */
public interface RequestManager {
}
