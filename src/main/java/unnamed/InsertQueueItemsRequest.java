/*
 * Sends a Cast queue-insert command. execute checks the items, builds a QUEUE_INSERT JSON message
 * for the session's media control channel, sends it, and registers the inherited callback with the
 * channel's request tracker under the same request id. The id is drawn before any field is
 * written, so the id in the payload matches the tracked one.
 */
package unnamed;

import com.google.android.gms.cast.MediaQueueItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class InsertQueueItemsRequest extends CastSession.CastCommand {
    public final CastSession session;
    public final MediaQueueItem[] items;
    public final int insertBeforeId;
    public final JSONObject customData;

    public InsertQueueItemsRequest(CastSession session, MediaQueueItem[] itemsToInsert, int insertBeforeId) {
        session.super(false);
        this.session = session;
        this.items = itemsToInsert;
        this.insertBeforeId = insertBeforeId;
        // customData is final and only ever set to null here, so the customData branch in execute
        // adds nothing for objects built by this constructor.
        this.customData = null;
    }

    @Override
    public final void execute() throws RequestException {
        MediaControlChannel channel = session.channel;
        // Checked before a request id is drawn or anything is sent.
        if (items == null || items.length == 0) {
            throw new IllegalArgumentException("itemsToInsert must not be null or empty.");
        }

        JSONObject jsonObj = new JSONObject();
        final long requestId = channel.nextRequestId();
        try {
            jsonObj.put("requestId", requestId);
            jsonObj.put("type", "QUEUE_INSERT");
            jsonObj.put("mediaSessionId", channel.getMediaSessionId());

            JSONArray jsonItems = new JSONArray();
            for (int i = 0; i < items.length; i++) {
                jsonItems.put(i, items[i].toJson());
            }
            jsonObj.put("items", jsonItems);

            // An insertBeforeId of 0 leaves insertBefore out of the message; any other value, such
            // as 7, is sent as "insertBefore": 7.
            if (insertBeforeId != 0) {
                jsonObj.put("insertBefore", insertBeforeId);
            }
            if (customData != null) {
                jsonObj.put("customData", customData);
            }
        } catch (JSONException e) {
            // On a JSON error the object built so far is still sent and tracked, then the method
            // returns.
            channel.sendMessage(requestId, jsonObj.toString());
            channel.requestTracker.track(requestId, callback);
            return;
        }

        channel.sendMessage(requestId, jsonObj.toString());
        channel.requestTracker.track(requestId, callback);
    }
}
