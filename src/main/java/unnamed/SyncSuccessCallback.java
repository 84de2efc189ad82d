package unnamed;

import com.opera.android.touch.SyncManager;
import com.opera.android.touch.TouchApi;
import com.opera.api.Callback;

/**
 * A sync request's answer, by kind. Kind 9 (ActionRunnable2 kind 14): the token that arrived for
 * the pending request id completes that request through the sync manager.
 */
public final class SyncSuccessCallback implements Callback<Object> {
    public final SyncManager syncManager;
    public final int kind;
    public final String requestId;

    public SyncSuccessCallback(SyncManager syncManager, int kind, String requestId) {
        this.syncManager = syncManager;
        this.kind = kind;
        this.requestId = requestId;
    }

    @Override
    public void onResult2(Object result) {
        switch (kind) {
            case 9:
                syncManager.onTokenResult(requestId, (TouchApi.ClientInfo) result);
                break;
            default:
                break;
        }
    }
}
