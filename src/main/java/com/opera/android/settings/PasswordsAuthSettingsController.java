/*
 * Asks for password unlock with a CallbackAuthDialog that shows the passwords unlock description
 * and forwards the outcome to the given listener or cancel action.
 */
package com.opera.android.settings;

import android.content.Context;

import com.browser.operb.R;

import unnamed.BiometricChecker;

public final class PasswordsAuthSettingsController extends AuthSettingsController {

    @Override
    public void showAuth(
            Context context, BiometricChecker.Listener callback, Runnable onCancel) {
        var dialog = new CallbackAuthDialog(
                context, R.string.passwords_unlock_description, callback, onCancel);
        dialog.show();
    }
}
