/*
 * Carries a connect session's requests to the UI. A message opens a SendCodeFragment and an unlock
 * request opens an UnlockDialog. A result or cancel is written to resultHolder, the live data that
 * ConnectUriHandler also gives the verify-code popup.
 */
package com.opera.android.touch;

import com.opera.android.BrowserActivity;
import com.opera.android.FragmentRequest;

import unnamed.BiometricChecker;
import unnamed.ResponseHandler;
import unnamed.SendCodeFragment;
import unnamed.ValueLiveData;

public final class TouchUnlockListener implements TouchSessions.SessionListener {
    public final ValueLiveData resultHolder;
    public final BrowserActivity activity;

    public TouchUnlockListener(ValueLiveData resultHolder, BrowserActivity activity) {
        this.resultHolder = resultHolder;
        this.activity = activity;
    }

    @Override
    public final void sendMessage(String message, ResponseHandler callback) {
        FragmentRequest.forFragmentWithId(new SendCodeFragment(message, callback), 4099).showOn(activity);
    }

    @Override
    public final void onUnlockRequested(final BiometricChecker.Listener biometricCallback) {
        new UnlockDialog(activity, biometricCallback).show();
    }

    @Override
    public final void onCancel() {
        // A cancel is reported as a null value.
        resultHolder.setValue(null);
    }

    @Override
    public final void onResult(String code) {
        resultHolder.setValue(code);
    }
}
