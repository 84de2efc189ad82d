package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches one queue item, by its item id from the receiver (the Cast media channel's QUEUE_GET_ITEMS message); the answer is
 * set on this pending result.
 */
public final class SingleResult extends CastSession.CastCommand {
    public final CastSession session;
    public final int key;

    public SingleResult(CastSession session, int key) {
        session.super(false);
        this.session = session;
        this.key = key;
    }

    @Override
    public final void execute() throws RequestException {
        MediaControlChannel client = this.session.channel;
        client.getClass();
        JSONObject message = new JSONObject();
        long requestId = client.nextRequestId();
        try {
            message.put("requestId", requestId);
            message.put("type", "QUEUE_GET_ITEMS");
            message.put("mediaSessionId", client.getMediaSessionId());
            JSONArray ids = new JSONArray();
            ids.put(key);
            message.put("itemIds", ids);
        } catch (JSONException e) {
            // ignored, as the other queue commands do
        }
        client.sendMessage(requestId, message.toString());
        client.requestTracker.track(requestId, this.callback);
    }
}
