package unnamed;

import com.opera.android.flow.FlowController;

/** Shares a URI with a Flow peer once the user confirms (ResultHandler4 kind 0). */
public final class FlowShareHandler {

    /** The device the URI goes to. */
    public static final class Peer {
        public final long id;

        public Peer(long id) {
            this.id = id;
        }
    }

    /** The Flow controller that owns the share. */
    public final FlowController flowDelegate;
    public final Peer peer;

    public FlowShareHandler(FlowController flowDelegate, Peer peer) {
        this.flowDelegate = flowDelegate;
        this.peer = peer;
    }
}
