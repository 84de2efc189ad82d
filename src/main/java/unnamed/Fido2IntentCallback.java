/*
 * Handles the FIDO2 API's successful answer. When the answer carries a pending intent, an
 * AuthResponse wrapping the callback is registered in the activity's pendingListeners under
 * requestId, and the intent is launched with that same request code so the activity can route the
 * result back. A launch failure undoes the registration and reports failure, and an answer with no
 * pending intent reports error 24.
 */
package unnamed;

import android.content.IntentSender;

import com.opera.android.BaseBrowserActivity;
import com.opera.android.browser.webauth.Fido2ApiHandler;

public final class Fido2IntentCallback implements SuccessListener {
    public final BaseBrowserActivity activity;
    public final int requestId;
    public final Fido2ApiHandler.Callback callback;
    public final boolean cancelOnFailure;

    public Fido2IntentCallback(BaseBrowserActivity activity, int requestId, Fido2ApiHandler.Callback callback, boolean cancelOnFailure) {
        this.activity = activity;
        this.requestId = requestId;
        this.callback = callback;
        this.cancelOnFailure = cancelOnFailure;
    }

    @Override
    public final void onSuccess(Object result) {
        com.google.android.gms.fido.fido2.Fido2PendingIntent authPrompt = (com.google.android.gms.fido.fido2.Fido2PendingIntent) result;
        boolean hasPendingIntent = authPrompt.hasPendingIntent();
        Fido2ApiHandler.Callback callback = this.callback;
        if (hasPendingIntent) {
            AuthResponse authResponse = new AuthResponse(callback, this.cancelOnFailure);
            BaseBrowserActivity baseBrowserActivity = this.activity;
            // Registered before launching so the listener is already in place when the result
            // comes back for this request code.
            baseBrowserActivity.pendingListeners.put(Integer.valueOf(this.requestId), authResponse);
            try {
                authPrompt.launchPendingIntent(baseBrowserActivity, this.requestId);
                return;
            } catch (IntentSender.SendIntentException unused) {
                baseBrowserActivity.pendingListeners.remove(Integer.valueOf(this.requestId));
                Fido2ApiHandler.notifyFailure(callback);
                return;
            }
        }
        callback.reportError(24);
    }
}
