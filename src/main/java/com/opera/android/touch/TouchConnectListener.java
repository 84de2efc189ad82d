/*
 * Holds the parties a connect session reports its result to: the caller's callback, the
 * verify-code popup opened for it, and the activity. ConnectUriHandler builds one per session.
 */
package com.opera.android.touch;

import com.opera.android.BrowserActivity;
import com.opera.api.Callback;

import unnamed.VerifyCodeFragment;

public final class TouchConnectListener implements TouchSessions.ResultCallback {
    public final Callback callback;
    public final VerifyCodeFragment dialog;
    public final BrowserActivity activity;

    public TouchConnectListener(Callback callback, VerifyCodeFragment dialog, BrowserActivity activity) {
        this.callback = callback;
        this.dialog = dialog;
        this.activity = activity;
    }
}
