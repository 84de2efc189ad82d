package unnamed;

import com.opera.android.vpn.VpnController;

import org.chromium.net.NetworkChangeNotifier;

/**
 * The VPN controller's connection-type listener while the native notifier is enabled: the same
 * handling as its broadcast receiver. Losing the network (type 6) resets the VPN service, a change
 * between two connected types reconnects it, and regaining the network only updates the native
 * state.
 */
public final class ConnectivityCallback implements NetworkChangeNotifier.a {
    public final VpnController controller;

    public ConnectivityCallback(VpnController controller) {
        this.controller = controller;
    }

    @Override
    public void a(int connectionType) {
        VpnController controller = this.controller;
        int previous = controller.networkType;
        if (previous == connectionType) {
            return;
        }
        if (connectionType == 6) {
            controller.service.reset();
        } else if (previous != 6) {
            controller.service.connect();
        }
        controller.networkType = connectionType;
        controller.updateNativeState();
    }
}
