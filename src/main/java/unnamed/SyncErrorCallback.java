package unnamed;

import com.opera.android.touch.SyncManager;
import com.opera.api.Callback;

/**
 * A sync request's failure, by kind. Kind 5 (ActionRunnable2 kind 14): the pending request id is
 * completed with no token, so its caller gets a null result.
 */
public final class SyncErrorCallback implements Callback<Object> {
    public final SyncManager syncManager;
    public final int kind;
    public final String requestId;

    public SyncErrorCallback(SyncManager syncManager, int kind, String requestId) {
        this.syncManager = syncManager;
        this.kind = kind;
        this.requestId = requestId;
    }

    @Override
    public void onResult2(Object error) {
        switch (kind) {
            case 5:
                syncManager.onTokenResult(requestId, null);
                break;
            default:
                break;
        }
    }
}
