package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Moves one queue item of a cast session to the position newIndex of the queue (RangeResultRequest
 * sends it for a range of one item; several items go as a ReorderQueueItemsRequest). The session
 * does not keep the queue, so the move is sent by index and the receiver finds the item's place.
 */
public final class MoveQueueItemRequest extends CastSession.CastCommand {
    public final CastSession session;
    public final int itemId;
    public final int newIndex;
    public final JSONObject customData;

    public MoveQueueItemRequest(CastSession session, int itemId, int newIndex) {
        // The qualified super call binds this command to the given session.
        session.super(false);
        this.session = session;
        this.itemId = itemId;
        this.newIndex = newIndex;
        this.customData = null;
    }

    @Override
    public final void execute() throws RequestException {
        if (newIndex < 0) {
            throw new IllegalArgumentException("Invalid request: Invalid newIndex " + newIndex + ".");
        }
        MediaControlChannel channel = session.channel;
        long requestId = channel.nextRequestId();
        JSONObject message = new JSONObject();
        try {
            message.put("requestId", requestId);
            message.put("type", "QUEUE_REORDER");
            message.put("mediaSessionId", channel.getMediaSessionId());
            message.put("itemIds", new JSONArray().put(itemId));
            message.put("newIndex", newIndex);
            if (customData != null) {
                message.put("customData", customData);
            }
        } catch (JSONException e) {
            // A field that cannot be set is left out; the message is sent as built so far.
        }
        channel.sendMessage(requestId, message.toString());
        channel.requestTracker.track(requestId, callback);
    }
}
