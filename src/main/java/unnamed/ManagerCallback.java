package unnamed;

import com.opera.android.vpn.VpnController;
import com.opera.api.Callback;

/** Hears a VPN connection manager of the controller, by kind. */
public final class ManagerCallback implements Callback<OverlayController> {
    public final VpnController controller;
    public final int kind;

    public ManagerCallback(VpnController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onResult2(OverlayController manager) {
        if (kind == 0) {
            // The adopted manager changed: the controller takes its new state, while it is still
            // the active one.
            if (controller.activeManager == manager) {
                controller.updateConnection();
            }
        } else {
            // The primary manager reports itself: the controller adopts it while the VPN is off.
            VpnController.adoptManager(controller, manager);
        }
    }
}
