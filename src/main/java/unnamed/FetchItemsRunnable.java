package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the items of a cast queue whose ids are pending (MediaQueueController.fetchRunnable,
 * posted to its handler): one request at a time, for all the ids pending when it runs. The
 * controller's QueueItemIdsCallback hears the outcome and posts this again while ids are still
 * pending (ids that came while the request was out).
 */
public final class FetchItemsRunnable implements Runnable {
    public final MediaQueueController controller;

    public FetchItemsRunnable(MediaQueueController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        MediaQueueController controller = this.controller;
        if (controller.pendingItemIds.isEmpty() || controller.pendingResult != null) {
            return;
        }
        int[] ids = new int[controller.pendingItemIds.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = controller.pendingItemIds.get(i);
        }
        controller.pendingItemIds.clear();
        CastSession session = controller.session;
        BasePendingResult result = session.isConnected()
                ? CastSession.enqueue(new FetchItemsCommand(session, ids))
                : CastSession.createFailedResult();
        controller.pendingResult = result;
        result.setResultCallback(new QueueItemIdsCallback(controller));
    }

    /** Asks the receiver for the queue items of the given ids (a QUEUE_GET_ITEMS media message). */
    public static final class FetchItemsCommand extends CastSession.CastCommand {
        public final CastSession session;
        public final int[] itemIds;

        public FetchItemsCommand(CastSession session, int[] itemIds) {
            session.super(false);
            this.session = session;
            this.itemIds = itemIds;
        }

        @Override
        public final void execute() throws RequestException {
            MediaControlChannel channel = this.session.channel;
            long requestId = channel.nextRequestId();
            JSONObject message = new JSONObject();
            try {
                message.put("requestId", requestId);
                message.put("type", "QUEUE_GET_ITEMS");
                message.put("mediaSessionId", channel.getMediaSessionId());
                JSONArray ids = new JSONArray();
                for (int id : this.itemIds) {
                    ids.put(id);
                }
                message.put("itemIds", ids);
            } catch (JSONException e) {
                // Only keys and numbers are put, which JSONObject always takes.
            }
            channel.sendMessage(requestId, message.toString());
            channel.requestTracker.track(requestId, this.callback);
        }
    }
}
