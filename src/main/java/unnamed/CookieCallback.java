package unnamed;

import com.opera.android.touch.SignInManager;
import com.opera.android.touch.SyncManager;
import com.opera.android.touch.TouchDevices;

import java.util.List;

import org.chromium.base.Callback;

/**
 * Receives the engine's cookies of the profile URL for SyncManager.loginToProfile: cookies already
 * set mean no login is needed; without them the profile login runs through the sign-in manager,
 * and pending can call it off.
 */
public final class CookieCallback implements Callback<List<?>> {
    public final TouchDevices.CancelableCallback<SyncManager.Outcome> pending;
    public final SignInManager manager;
    public final com.opera.api.Callback<SyncManager.Outcome> callback;

    /** kind: SyncManager makes only kind 1, the profile cookie check. */
    public CookieCallback(int kind, TouchDevices.CancelableCallback<SyncManager.Outcome> pending,
            SignInManager manager, com.opera.api.Callback<SyncManager.Outcome> callback) {
        this.pending = pending;
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResult(List<?> cookies) {
        // A cancelled login has dropped its callback: nothing more is done.
        if (pending.callback == null) {
            return;
        }
        if (cookies != null && !cookies.isEmpty()) {
            pending.complete(SyncManager.Outcome.NO_NEED);
            return;
        }
        pending.call = manager.new TokenSignIn(new OutcomeCallback(0, callback));
    }
}
