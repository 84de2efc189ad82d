package unnamed;

import com.opera.android.touch.DeleteAllMessagesRequest;
import com.opera.android.touch.DeviceRepository;
import com.opera.android.touch.FlowRequests;
import com.opera.api.Callback;

/**
 * Clears the messages waiting on the server for this device (FlowRequests.requestToken, what
 * SyncManager.ignoreNow sends): onDeleted runs once the server accepted it, a failure goes to the
 * callback. Without credentials nothing is sent.
 */
public final class TokenRequestTask implements DeviceRepository.KeyStoreJob {
    public final FlowRequests flowRequests;
    public final Runnable onDeleted;
    public final Callback callback;

    public TokenRequestTask(FlowRequests flowRequests, Runnable onDeleted, Callback callback) {
        this.flowRequests = flowRequests;
        this.onDeleted = onDeleted;
        this.callback = callback;
    }

    @Override
    public final DeviceRepository.CancellableTask run() {
        final String token = flowRequests.keyStore.getAuthToken();
        if (token == null) {
            return null;
        }
        return () -> new DeleteAllMessagesRequest(flowRequests, callback, onDeleted, token);
    }
}
