package unnamed;

import com.opera.android.touch.SyncManager;
import com.opera.android.touch.TouchDevices;
import com.opera.api.Callback;

import java.util.List;

/**
 * The end of a flow model's message fetch (kind 2: MyFlowFragment): once the stored messages are
 * read, the fetch request is completed with whether the sync session can still fetch (paired,
 * state 2 or more). A cancelled request has dropped its callback, so nothing is told then.
 */
public final class SyncStateCallback implements Callback<List<FlowMessage>> {
    public final int kind;
    public final FlowModelCallback modelCallback;
    public final SyncManager session;
    public final Cancellable request;

    public SyncStateCallback(int kind, FlowModelCallback modelCallback, SyncManager session, Cancellable request) {
        this.kind = kind;
        this.modelCallback = modelCallback;
        this.session = session;
        this.request = request;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onResult2(List<FlowMessage> messages) {
        boolean fetched = session.getPairingState() >= 2;
        if (request instanceof TouchDevices.CancelableCallback) {
            ((TouchDevices.CancelableCallback<Boolean>) request).complete(fetched);
        } else {
            modelCallback.onResult(fetched);
        }
    }
}
