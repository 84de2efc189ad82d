/*
 * A BiometricChecker using the unlock_to_proceed string and reporting to the given listener; it
 * does nothing extra when shown.
 */
package com.opera.android.touch;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;

import unnamed.BiometricChecker;

public final class UnlockDialog extends BiometricChecker {
    public UnlockDialog(BrowserActivity activity, BiometricChecker.Listener callback) {
        super(activity, 0, R.string.unlock_to_proceed, callback);
    }

    @Override
    public final void onDialogShown() {
    }
}
