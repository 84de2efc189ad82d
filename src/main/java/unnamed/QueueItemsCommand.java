package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class QueueItemsCommand extends CastSession.CastCommand {
    public final CastSession session;

    public QueueItemsCommand(CastSession session) {
        // Qualified super call: the command is an inner CastCommand bound to this session.
        session.super(true);
        this.session = session;
    }

    @Override
    public final void execute() throws RequestException {
        // 1. Get the client from the session
        MediaControlChannel client = this.session.channel;

        // Throws NullPointerException when the session has no channel, before a request id is
        // consumed.
        client.getClass();

        // 2. Build the JSON message
        JSONObject message = new JSONObject();

        // 3. Generate a new request ID
        long requestId = client.nextRequestId();

        // 4. Fill the JSON object with the required fields
        try {
            message.put("requestId", requestId);
            message.put("type", "QUEUE_GET_ITEM_IDS");
            // A JSONException here is swallowed, so the message is still sent even if a field is
            // missing.
            message.put("mediaSessionId", client.getMediaSessionId());
        } catch (JSONException e) {
            // ignored
        }

        // 5. Convert JSON object to String
        String jsonString = message.toString();

        // 6. Send the request
        client.sendMessage(requestId, jsonString);

        // 7. Register the pending request with its callback
        MediaControlChannel.PendingRequests resultManager = client.requestTracker;
        // The callback is registered only after the message has been sent.
        resultManager.track(requestId, this.callback);
    }
}
