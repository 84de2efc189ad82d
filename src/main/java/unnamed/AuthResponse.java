package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.opera.android.browser.webauth.Fido2ApiHandler;

/**
 * Waits for the authenticator activity's result of one web authentication request
 * (Fido2IntentCallback registers it under the request id before launching the authenticator).
 */
public final class AuthResponse implements ActivityResults.Listener {
    public final Fido2ApiHandler.Callback callback;
    public final boolean cancelOnFailure;

    public AuthResponse(Fido2ApiHandler.Callback callback, boolean cancelOnFailure) {
        this.callback = callback;
        this.cancelOnFailure = cancelOnFailure;
    }

    /**
     * A cancelled or empty result is a refusal; an answer is not read here (the callback hears
     * only errors), so the page is told the request ended without a result it can use.
     */
    @Override
    public void onActivityResult(Intent data, int resultCode) {
        if (data == null || resultCode != Activity.RESULT_OK) {
            Fido2ApiHandler.notifyFailure(callback);
            return;
        }
        callback.reportError(Fido2ApiHandler.UNKNOWN_ERROR);
    }
}
