package unnamed;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.Status;
import com.opera.api.Callback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A cast session's media channel (CastSession.channel): the media commands (QUEUE_GET_ITEMS, QUEUE_INSERT ...) are
 * sent as JSON messages on the media namespace through the session's cast API adapter, each under a new request id;
 * the command's callback waits in requestTracker under that id for the receiver's answer.
 */
public final class MediaControlChannel {
    public final CastSession session;
    public final PendingRequests requestTracker = new PendingRequests();
    public long mediaSessionId;
    private long lastRequestId;

    public MediaControlChannel(CastSession session) {
        this.session = session;
    }

    public synchronized long nextRequestId() {
        return ++lastRequestId;
    }

    /** The receiver's media session the commands act on (0 before the receiver reported one). */
    public long getMediaSessionId() {
        return mediaSessionId;
    }

    /** Sends the message on the media namespace; without a cast API adapter (not connected) nothing is sent. */
    public void sendMessage(long requestId, String message) {
        CastApiAdapter adapter = session.apiAdapter;
        if (adapter != null) {
            adapter.sendMessage(RemoteMediaClient.NAMESPACE, message);
        }
    }

    /**
     * Sends a QUEUE_UPDATE: jump to the item currentItemId (0: stay) at currentTime ms (-1: from its start), move
     * jump items forward or back (0: none), set the repeat mode (null: keep; 0 off, 1 all, 2 single, 3 all and
     * shuffle). The callback waits for the receiver's answer under the message's request id.
     */
    public void sendRequest(Callback<Status> callback, int currentItemId, long currentTime, int jump,
            Integer repeatMode, JSONObject customData) throws RequestException {
        if (currentTime != -1 && currentTime < 0) {
            throw new IllegalArgumentException("playPosition can not be negative: " + currentTime);
        }
        long requestId = nextRequestId();
        JSONObject message = new JSONObject();
        try {
            message.put("requestId", requestId);
            message.put("type", "QUEUE_UPDATE");
            message.put("mediaSessionId", getMediaSessionId());
            if (currentItemId != 0) {
                message.put("currentItemId", currentItemId);
            }
            if (jump != 0) {
                message.put("jump", jump);
            }
            if (currentTime != -1) {
                message.put("currentTime", currentTime / 1000.0);
            }
            String mode = repeatModeName(repeatMode);
            if (mode != null) {
                message.put("repeatMode", mode);
            }
            if (customData != null) {
                message.put("customData", customData);
            }
        } catch (JSONException e) {
            // A field that cannot be set is left out; the message is sent as built so far.
        }
        sendMessage(requestId, message.toString());
        requestTracker.track(requestId, callback);
    }

    private static String repeatModeName(Integer repeatMode) {
        if (repeatMode == null) {
            return null;
        }
        switch (repeatMode) {
            case 0:
                return "REPEAT_OFF";
            case 1:
                return "REPEAT_ALL";
            case 2:
                return "REPEAT_SINGLE";
            case 3:
                return "REPEAT_ALL_AND_SHUFFLE";
            default:
                return null;
        }
    }

    /** The callbacks of the commands sent, by request id, until the receiver answers them. */
    public static final class PendingRequests {
        public final Map<Long, Callback<Status>> callbacks = new HashMap<>();

        public synchronized void track(long requestId, Callback<Status> callback) {
            callbacks.put(requestId, callback);
        }
    }
}
