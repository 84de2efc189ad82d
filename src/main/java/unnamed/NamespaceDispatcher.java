package unnamed;

import com.google.android.gms.cast.CastDevice;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands what a cast device sends to the app: each namespace's messages to the listener registered
 * for it (NamespaceMessageTask), and indexed events to the target (ListenerDispatchRunnable).
 * Both tasks run later, on the caller's thread of choice.
 */
public final class NamespaceDispatcher {
    public static final LogChannel logger = new LogChannel("NamespaceDispatcher");

    /** The device the messages come from. */
    public final CastDevice device;
    /** The listener of each namespace; a task holds the map's lock while it looks one up. */
    public final Map<String, NamespaceMessaging.MessageListener> listeners = new HashMap<>();
    /** Told of indexed events; set by the owner of the session. */
    public Target target;

    public NamespaceDispatcher(CastDevice device) {
        this.device = device;
    }

    public final void setListener(String namespace, NamespaceMessaging.MessageListener listener) {
        synchronized (listeners) {
            if (listener != null) {
                listeners.put(namespace, listener);
            } else {
                listeners.remove(namespace);
            }
        }
    }

    /** What indexed events of the session go to. */
    public interface Target {
        void dispatch(int index);
    }
}
