package unnamed;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.Status;
import com.opera.api.Callback;

import java.util.HashMap;
import java.util.Map;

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

    /** The callbacks of the commands sent, by request id, until the receiver answers them. */
    public static final class PendingRequests {
        public final Map<Long, Callback<Status>> callbacks = new HashMap<>();

        public synchronized void track(long requestId, Callback<Status> callback) {
            callbacks.put(requestId, callback);
        }
    }
}
