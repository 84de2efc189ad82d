package unnamed;

import com.opera.android.touch.SyncManager;
import com.opera.api.Callback;

/**
 * The failure callback of a pairing token request (SyncManager.requestToken). A request that may
 * retry (forceNew) and is refused for the device's authorization (401) resyncs the registration
 * and asks once more for the same code, under the pending token so that cancelling it still
 * works. Any other failure gives the caller a null token.
 */
public final class AccountCallback implements Callback<CodedError> {
    public final SyncManager sync;
    public final boolean forceNew;
    public final String code;
    public final Callback callback;

    public AccountCallback(SyncManager sync, boolean forceNew, String code, Callback callback) {
        this.sync = sync;
        this.forceNew = forceNew;
        this.code = code;
        this.callback = callback;
    }

    @Override
    public final void onResult2(CodedError error) {
        SyncManager.CancelableCallback pending = sync.pendingToken;
        boolean ours = pending != null && pending.callback == callback;
        if (error.getCode() == 401) {
            sync.resync();
            if (forceNew && ours) {
                pending.call = sync.api.requestPairing(code, new TokenCallback(sync, callback, code),
                        new AccountCallback(sync, false, code, callback));
                return;
            }
        }
        if (ours) {
            sync.pendingToken = null;
        }
        callback.onResult(null);
    }
}
