package com.opera.android.browser.chromium;

import com.opera.api.Callback;

/**
 * A request that is started later with the callback its answer goes to (DeferredAction4 kind 7
 * starts it).
 */
public interface CallbackRequest {
    void start(Callback callback);
}
