package com.opera.android.requests;

/**
 * Tracks the network requests of an activity's pages. BrowserActivity2.getRequestManager gives
 * none unless a subclass provides one.
 */
public interface RequestManager {
    /** One tracked request: the callback waiting for its result; cancelling clears it (TaggedCallback2.cancel). */
    final class Request {
        public com.opera.api.Callback<?> callback;
    }
}
