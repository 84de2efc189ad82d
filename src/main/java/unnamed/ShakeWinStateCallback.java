/*
 * Keeps the token registrar in step with state updates from the entry point manager. LOADING and
 * repeats of the current state are ignored. UNAVAILABLE detaches any pending token request and
 * removes the stored last-sent token. A move from UNAVAILABLE to another state with no request
 * pending sends the unsent token. After any change, the new state is recorded.
 */
package unnamed;

import android.content.SharedPreferences;

import com.opera.android.shakewin.ShakeWinEntrypointManager;
import com.opera.android.shakewin.ShakeWinFcmRegistrar;
import com.opera.android.shakewin.ShakeWinStatus;
import com.opera.api.Callback;

public final class ShakeWinStateCallback implements Callback {

    public final ShakeWinEntrypointManager controller;

    public ShakeWinStateCallback(ShakeWinEntrypointManager entrypoints) {
        this.controller = entrypoints;
    }

    @Override
    public final void onResult2(Object obj) {
        ShakeWinStatus.State state = (ShakeWinStatus.State) obj;
        ShakeWinStatus.State loading = ShakeWinStatus.State.LOADING;
        ShakeWinFcmRegistrar shakeWinFcmRegistrar = this.controller.fcmRegistrar;
        if (state == loading) {
            // getClass() only throws NullPointerException if the registrar is null; the state is
            // not recorded while loading.
            shakeWinFcmRegistrar.getClass();
            return;
        }
        if (state == shakeWinFcmRegistrar.status) {
            return;
        }
        ShakeWinStatus.State none = ShakeWinStatus.State.UNAVAILABLE;
        if (state == none) {
            DelegatingCallback delegatingCallback = shakeWinFcmRegistrar.tokenRequest;
            if (delegatingCallback != null) {
                // The pending request's delegate is cleared before the request is dropped, so the
                // request no longer has a delegate to report to.
                delegatingCallback.delegate = null;
                shakeWinFcmRegistrar.tokenRequest = null;
            }
            SharedPreferences sharedPreferences = shakeWinFcmRegistrar.prefsProvider.get();
            PrefsUtil.removeKey(sharedPreferences, "last_sent_fcm_token");
        } else if (shakeWinFcmRegistrar.status == none && shakeWinFcmRegistrar.tokenRequest == null) {
            shakeWinFcmRegistrar.sendUnsentToken();
        }
        shakeWinFcmRegistrar.status = state;
    }
}
