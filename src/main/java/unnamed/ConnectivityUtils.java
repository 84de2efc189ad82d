package unnamed;

import org.chromium.net.NetworkChangeNotifier;

public final class ConnectivityUtils {
    public static ConnectivityRegistration register(NetworkChangeNotifier.a aVar) {
        // Each public method initialises the notifier before it touches NetworkChangeNotifier.f.
        ensureInitialized();
        return new ConnectivityRegistration(aVar);
    }

    public static boolean isConnected() {
        boolean z;
        ensureInitialized();
        NetworkChangeNotifier.c cVar = NetworkChangeNotifier.f;
        // Any connection type other than 6 counts as connected.
        if (cVar.getCurrentConnectionType() != 6) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            return false;
        }
        return true;
    }

    public static final class ConnectivityRegistration {
        public final NetworkChangeNotifier.a listener;

        public ConnectivityRegistration(NetworkChangeNotifier.a aVar) {
            this.listener = aVar;
            // The listener is registered as soon as the registration object is built.
            NetworkChangeNotifier.f.b.b(aVar);
        }
    }

    public static void ensureInitialized() {
        boolean z;
        NetworkChangeNotifier.c cVar = NetworkChangeNotifier.f;
        // Initialisation runs only while f is null, and it turns on automatic connectivity
        // detection.
        if (cVar != null) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            NetworkChangeNotifier.init();
            NetworkChangeNotifier.setAutoDetectConnectivityState(true);
        }
    }

    public static int getConnectionType() {
        ensureInitialized();
        return NetworkChangeNotifier.f.getCurrentConnectionType();
    }
}
