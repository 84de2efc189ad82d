/*
 * Turns a biometric check's outcome into a pairing result: success does nothing here, and failure
 * reports AUTHENTICATION_FAILURE to the callback.
 */
package com.opera.android.touch;

import com.opera.api.Callback;

import unnamed.BiometricChecker;

public final class AuthenticationCallbackAdapter implements BiometricChecker.Listener {
    public final FlowPairFragment sheet;
    public final Callback callback;

    public AuthenticationCallbackAdapter(FlowPairFragment sheet, Callback callback) {
        this.sheet = sheet;
        this.callback = callback;
    }

    /**
     * Success needs no action in this adapter.
     */
    @Override
    public final void onAuthenticated() {
    }

    @Override
    public final void onAuthFailed() {
        // Without a dialog fragment on the sheet, the failure is dropped and the callback never
        // hears of it.
        if (this.sheet.dialogFragment == null) {
            return;
        }
        callback.onResult(PairingCodeController.PairingResult.AUTHENTICATION_FAILURE);
    }
}
