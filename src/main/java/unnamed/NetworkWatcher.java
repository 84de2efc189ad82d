package unnamed;

/**
 * Keeps a network callback registered while the app is connected: SwitchCallback5 kind 4 adds the
 * callback to the registry's observers when the connected state turns true and removes it when it
 * turns false.
 */
public final class NetworkWatcher {
    /** What is told of network changes while registered. */
    public interface NetworkCallback {
    }

    /** The observers the network changes are dispatched to. */
    public static final class Registry {
        public final ListenerList<NetworkCallback> observers = new ListenerList<>();
    }

    public final Registry registry;
    public final NetworkCallback callback;

    public NetworkWatcher(Registry registry, NetworkCallback callback) {
        this.registry = registry;
        this.callback = callback;
    }
}
