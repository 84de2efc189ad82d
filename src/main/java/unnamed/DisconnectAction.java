package unnamed;

import com.opera.android.vpn.VpnController;

/**
 * Kind 0 runs once a VPN manager that was told to stop has disconnected (at once when it already
 * was): the VPN is off, so the controller's state observers hear that it stopped. Kind 1 runs once
 * the VPN module has loaded: its managers replace the no-op ones (VpnController.resetManagers).
 */
public final class DisconnectAction implements Runnable {
    public final VpnController controller;
    public final int kind;

    public DisconnectAction(VpnController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            VpnController.resetManagers(controller);
            return;
        }
        for (VpnController.StateObserver observer : controller.stateObservers) {
            observer.onVpnStopped();
        }
    }
}
