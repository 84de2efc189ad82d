/*
 * A network-change callback for the VPN loading-failure notifier. On each notification it re-reads
 * connectivity from ConnectivityUtils into the notifier's connected flag and then calls update.
 * The change type passed in is not used.
 */
package unnamed;

import com.opera.android.vpn.VpnLoadingFailureNotifier;

import org.chromium.net.NetworkChangeNotifier;

public final class VpnNetworkChangeListener implements NetworkChangeNotifier.a
{
    public final VpnLoadingFailureNotifier notifier;
    
    public VpnNetworkChangeListener(final VpnLoadingFailureNotifier notifier) {
        this.notifier = notifier;
    }
    
    @Override
    public final void a(final int type) {
        final int counter = VpnLoadingFailureNotifier.counter;
        final VpnLoadingFailureNotifier notifier = this.notifier;
        // The flag is set before update runs, so update sees the fresh connectivity state.
        notifier.connected = ConnectivityUtils.isConnected();
        notifier.update();
    }
}
