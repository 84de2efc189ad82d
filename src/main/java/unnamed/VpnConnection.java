package unnamed;

/**
 * The events of a VPN connection's life: connecting, connected, disconnected and failed, and the
 * listener that hears them.
 */
public final class VpnConnection {
    private VpnConnection() {
    }

    public interface Listener {
        void onConnected(Connected event);

        void onDisconnected(Disconnected event);

        void onConnecting(Connecting event);

        void onFailed(Failed event);
    }

    /** The connection is up. */
    public static final class Connected {
    }

    /** The connection was closed. */
    public static final class Disconnected {
    }

    /** The connection is being set up. */
    public static final class Connecting {
    }

    /** Setting up the connection failed. */
    public static final class Failed {
    }
}
