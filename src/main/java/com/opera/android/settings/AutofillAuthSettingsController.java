/*
 * Fetches the saved credit cards from AutofillManager before authenticating for the autofill
 * settings. The result goes to an AutofillAuthResultHandler built from the caller's context,
 * listener and cancel action.
 */
package com.opera.android.settings;

import android.content.Context;

import com.opera.android.autofill.AutofillManager;

import unnamed.AutofillAuthResultHandler;
import unnamed.BiometricChecker;
import unnamed.CallbackDispatcher2;

public final class AutofillAuthSettingsController extends AuthSettingsController {
    public final AutofillManager autofillManager;

    public AutofillAuthSettingsController(AutofillManager autofillManager) {
        this.autofillManager = autofillManager;
    }

    @Override
    public void showAuth(
            Context context, BiometricChecker.Listener callback, Runnable onCancel) {
        var consumer = new AutofillAuthResultHandler(context, callback, onCancel);
        // The auth step starts only inside the getCreditCards callback; CallbackDispatcher2 routes
        // that result to the handler.
        autofillManager.getCreditCards(
                new CallbackDispatcher2(consumer, 15));
    }
}
