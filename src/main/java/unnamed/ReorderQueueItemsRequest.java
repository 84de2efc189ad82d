package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Moves several queue items of a cast session, keeping their order, so that they stand before the
 * item insertBeforeId (0: at the end of the queue). RangeResultRequest sends it for a range of more
 * than one item.
 */
public final class ReorderQueueItemsRequest extends CastSession.CastCommand {
    public final CastSession session;
    public final int[] itemIds;
    public final int insertBeforeId;
    public final JSONObject customData;

    public ReorderQueueItemsRequest(CastSession session, int[] itemIdsToReorder, int insertBeforeId) {
        // The qualified super call binds this command to the given session.
        session.super(false);
        this.session = session;
        this.itemIds = itemIdsToReorder;
        this.insertBeforeId = insertBeforeId;
        this.customData = null;
    }

    @Override
    public final void execute() throws RequestException {
        MediaControlChannel channel = session.channel;
        // The ids are checked when sent, not when constructed.
        if (itemIds == null || itemIds.length == 0) {
            throw new IllegalArgumentException("itemIdsToReorder must not be null or empty.");
        }

        JSONObject jsonObj = new JSONObject();
        final long requestId = channel.nextRequestId();
        try {
            jsonObj.put("requestId", requestId);
            jsonObj.put("type", "QUEUE_REORDER");
            jsonObj.put("mediaSessionId", channel.getMediaSessionId());

            JSONArray jsonIds = new JSONArray();
            for (int i = 0; i < itemIds.length; i++) {
                jsonIds.put(i, itemIds[i]);
            }
            jsonObj.put("itemIds", jsonIds);

            // Zero leaves insertBefore out: the items go to the end of the queue.
            if (insertBeforeId != 0) {
                jsonObj.put("insertBefore", insertBeforeId);
            }
            if (customData != null) {
                jsonObj.put("customData", customData);
            }
        } catch (JSONException e) {
            // A field that cannot be set is left out; the message is sent as built so far.
        }

        channel.sendMessage(requestId, jsonObj.toString());
        channel.requestTracker.track(requestId, callback);
    }
}
