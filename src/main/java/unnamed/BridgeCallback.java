package unnamed;

import com.opera.android.sync.SyncManagerUiBridge;
import com.opera.api.Callback;

/**
 * Hands the reply of a sync request made through a SyncManagerUiBridge to the callback given.
 */
public final class BridgeCallback implements Callback<Object> {
    public final SyncManagerUiBridge bridge;
    public final int kind;
    public final Callback<Object> callback;

    public BridgeCallback(SyncManagerUiBridge bridge, int kind, Callback<Object> callback) {
        this.bridge = bridge;
        this.kind = kind;
        this.callback = callback;
    }

    /** Every kind (6 is the restore request's) passes the reply on unchanged. */
    @Override
    public final void onResult2(Object result) {
        callback.onResult2(result);
    }
}
