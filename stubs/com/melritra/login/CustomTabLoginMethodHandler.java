// Stand-in for the social/login SDK: the sign-in method that runs in a browser tab. Sign-in reports no account
// here: the tab's answer carries no token, and completing tells the client nothing was signed in.
package com.melritra.login;

import android.os.Bundle;

public class CustomTabLoginMethodHandler {
    private LoginClient.Request pending;
    private Exception lastError;

    /** Takes the tab's answer for the request. */
    public void i(Bundle values, LoginClient.Request request) {
        pending = request;
    }

    /** Completes the request with the tab's answer (values) or its error. */
    public void n(LoginClient.Request request, Bundle values, Exception error) {
        pending = null;
        lastError = error;
    }
}
