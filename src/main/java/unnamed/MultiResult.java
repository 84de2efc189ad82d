package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the queue items of these item ids from the receiver (the Cast media channel's QUEUE_GET_ITEMS message); the answer is
 * set on this pending result.
 */
public final class MultiResult extends CastSession.CastCommand {
    public final CastSession session;
    public final int[] keys;

    public MultiResult(CastSession session, int[] keys) {
        session.super(false);
        this.session = session;
        this.keys = keys;
    }

    @Override
    public final void execute() throws RequestException {
        send(this, this.session, this.keys);
    }

    /** Sends QUEUE_GET_ITEMS for these item ids; the answer goes to the command's callback. */
    static void send(CastSession.CastCommand command, CastSession session, int[] keys) {
        MediaControlChannel client = session.channel;
        client.getClass();
        JSONObject message = new JSONObject();
        long requestId = client.nextRequestId();
        try {
            message.put("requestId", requestId);
            message.put("type", "QUEUE_GET_ITEMS");
            message.put("mediaSessionId", client.getMediaSessionId());
            JSONArray ids = new JSONArray();
            for (int id : keys) {
                ids.put(id);
            }
            message.put("itemIds", ids);
        } catch (JSONException e) {
            // ignored, as the other queue commands do
        }
        client.sendMessage(requestId, message.toString());
        client.requestTracker.track(requestId, command.callback);
    }
}
