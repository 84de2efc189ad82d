package unnamed;

import com.google.android.gms.cast.CastDevice;

/** Messages a cast receiver sends on a namespace (a channel named by a URN) of the session. */
public final class NamespaceMessaging {

    private NamespaceMessaging() {
    }

    /** Told of each message that arrives on the namespace it is registered for. */
    public interface MessageListener {
        void onMessage(CastDevice device, String namespace, String message);
    }
}
