package unnamed;

import android.os.Handler;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Result;

public final class QueueItemIdsCallback implements ApiResultCallback {

    public final MediaQueueController queueController;

    public QueueItemIdsCallback(MediaQueueController queueController) {
        this.queueController = queueController;
    }

    @Override
    public final void onResult(Result justANumber) {
        CastSession.MediaChannelResult session = (CastSession.MediaChannelResult) justANumber;
        MediaQueueController castController = this.queueController;
        castController.getClass();
        Status status = session.getStatus();
        int statusCode = status.getStatusCode();
        // A non-zero status is only logged; the steps below run either way.
        if (statusCode != 0) {
            String message = String.format("Error fetching queue item ids, statusCode=%s, statusMessage=%s", Integer.valueOf(statusCode), status.getStatusMessage());
            Object[] args = new Object[0];
            castController.logger.warn(message, args);
        }
        // Cleared on success and failure alike.
        castController.pendingResult = null;
        if (!castController.pendingItemIds.isEmpty()) {
            Handler queueHub2 = castController.handler;
            FetchItemsRunnable queueHubLoader = castController.fetchRunnable;
            // Removing the callback first keeps at most one fetch queued. It re-runs 500 ms later
            // while item ids are still pending.
            queueHub2.removeCallbacks(queueHubLoader);
            queueHub2.postDelayed(queueHubLoader, 500L);
        }
    }
}
