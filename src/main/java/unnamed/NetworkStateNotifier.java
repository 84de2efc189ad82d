/*
 * Receives connection-type changes, checks again whether the device is connected, and tells each
 * connectivity observer only when the online state flips. Observers are held strongly in a hash
 * set, while the listener set holds its entries under weak keys.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

import org.chromium.net.NetworkChangeNotifier;

public final class NetworkStateNotifier implements NetworkChangeNotifier.a {
    public NetworkUtil.ConnectivityRegistration typeSource;
    public boolean isOnline;
    public final HashSet<ConnectivityListener> observers = new HashSet<>();
    public final Set<Listener> listeners =
            Collections.newSetFromMap(new WeakHashMap<Listener, Boolean>());
    public boolean active = true;

    @Override
    public final void a(int newConnectionType) {
        // isOnline starts false, so the first call made while connected reports a change.
        final boolean wasOnline = this.isOnline;
        boolean isConnected = NetworkUtil.isConnected();
        this.isOnline = isConnected;
        if (isConnected == wasOnline) {
            return;
        }
        // Iterating over a copy lets observers be added or removed during the callbacks without a
        // ConcurrentModificationException.
        for (final ConnectivityListener onStateChange : new HashSet<>(this.observers)) {
            // Here the new state always differs from wasOnline, so !wasOnline is the new connected
            // state.
            onStateChange.onConnectivityChanged(!wasOnline);
        }
    }

    public interface ConnectivityListener {
        void onConnectivityChanged(boolean connected);
    }

    public interface Listener {
        void onStateChanged(boolean connected);
    }
}
