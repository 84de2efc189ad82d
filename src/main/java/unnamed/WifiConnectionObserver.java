/*
 * Forwards connection-type changes to its watcher, reporting wifi only for type 2 and not-wifi for
 * every other type.
 */
package unnamed;

import org.chromium.net.NetworkChangeNotifier;

public final class WifiConnectionObserver implements NetworkChangeNotifier.ConnectionTypeObserver {
    public final NetworkStateWatcher owner;

    public WifiConnectionObserver(NetworkStateWatcher watcher) {
        this.owner = watcher;
    }

    @Override
    public final void onConnectionTypeChanged(int connectionType) {
        this.owner.setOnWifi(connectionType == 2);
    }
}
