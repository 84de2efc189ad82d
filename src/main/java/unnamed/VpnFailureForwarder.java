/*
 * Listens for changes in VPN loading failure and refreshes the information dialog's status text on
 * every change.
 */
package unnamed;

import com.opera.android.vpn.VpnInformationDialog;
import com.opera.android.vpn.VpnLoadingFailureNotifier;

public final class VpnFailureForwarder implements VpnLoadingFailureNotifier.g {
    public final VpnInformationDialog vpnController;

    public VpnFailureForwarder(VpnInformationDialog vpnInformationDialog) {
        this.vpnController = vpnInformationDialog;
    }

    @Override // com.opera.android.vpn.VpnLoadingFailureNotifier.g
    public final void onFailureChanged() {
        // Runs for each failure change, not only when a new failure appears.
        this.vpnController.updateStatusText();
    }
}
