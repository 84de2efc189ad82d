package com.opera.android.browser.webauth;

import org.chromium.base.Callback;

/**
 * A page's question whether a user-verifying platform authenticator is available: the
 * authenticator API's answer (onAvailabilityChecked) goes to the page's callback.
 */
public final class AuthenticatorRequest {
    public final Callback<Boolean> callback;

    public AuthenticatorRequest(Callback<Boolean> callback) {
        this.callback = callback;
    }

    public final void onAvailabilityChecked(Boolean available) {
        callback.onResult(available);
    }
}
