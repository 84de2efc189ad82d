package unnamed;

import com.opera.android.touch.SyncManager;
import com.opera.android.touch.TouchDevices;
import com.opera.api.Callback;

/**
 * Starts a queued token request once the sync manager can send it (TouchDevices.DelayedTask runs
 * it); the kind picks the request.
 */
public final class TokenSupplier implements TouchDevices.TaskFactory {
    public final SyncManager sync;
    public final String code;
    public final Callback callback;
    public final int kind;

    public TokenSupplier(SyncManager sync, String code, Callback callback, int kind) {
        this.sync = sync;
        this.code = code;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final TouchDevices.CancelableCallback create() {
        switch (kind) {
            case 0:
                // A pairing token for the code, always a new one.
                return sync.requestToken(callback, code, true);
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
