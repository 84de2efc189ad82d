/*
 * Static helpers over Chromium's NetworkChangeNotifier. Every entry point first calls
 * ensureInitialized. When the static f is null, that method initializes the notifier and turns on
 * automatic connectivity detection. The helpers then either read the current connection type or
 * wrap a listener.
 */
package unnamed;

import org.chromium.net.NetworkChangeNotifier;

public final class ConnectivityUtils {
    public static ConnectivityRegistration register(NetworkChangeNotifier.a listener) {
        ensureInitialized();
        return new ConnectivityRegistration(listener);
    }

    public static boolean isConnected() {
        boolean connected;
        ensureInitialized();
        NetworkChangeNotifier.c notifier = NetworkChangeNotifier.f;
        // Any connection type other than 6 counts as connected.
        if (notifier.getCurrentConnectionType() != 6) {
            connected = true;
        } else {
            connected = false;
        }
        if (!connected) {
            return false;
        }
        return true;
    }

    public static final class ConnectivityRegistration {
        public final NetworkChangeNotifier.a listener;

        public ConnectivityRegistration(NetworkChangeNotifier.a listener) {
            this.listener = listener;
            // The listener is passed to NetworkChangeNotifier.f.b.b as soon as the registration is
            // built, so f must already exist; register ensures that by initializing first.
            NetworkChangeNotifier.f.b.b(listener);
        }
    }

    public static void ensureInitialized() {
        boolean initialized;
        NetworkChangeNotifier.c notifier = NetworkChangeNotifier.f;
        if (notifier != null) {
            initialized = true;
        } else {
            initialized = false;
        }
        if (!initialized) {
            NetworkChangeNotifier.init();
            NetworkChangeNotifier.setAutoDetectConnectivityState(true);
        }
    }

    public static int getConnectionType() {
        ensureInitialized();
        return NetworkChangeNotifier.f.getCurrentConnectionType();
    }
}
