package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The social SDK's app-wide list of session listeners (CallbackHandler2 kind 0 adds one once the
 * feature is on, then refreshes). Stand-in: the SDK has no server, so a refresh has nothing to
 * fetch and tells nobody.
 */
public final class ListenerRegistry4 {
    public static final CopyOnWriteArrayList<SessionListener> listeners = new CopyOnWriteArrayList<>();

    private ListenerRegistry4() {
    }

    public static void refresh() {
    }
}
