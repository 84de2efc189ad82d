package unnamed;

import com.opera.android.vpn.VpnController;
import com.opera.api.Callback;

/**
 * Listens to a VPN manager the controller has let go (replaced by another one): should that manager
 * report itself up again while the VPN is off, the controller adopts it.
 */
public final class DisposeCallback implements Callback<OverlayController> {
    public final VpnController controller;
    public final int kind;

    public DisposeCallback(VpnController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onResult2(OverlayController manager) {
        VpnController.adoptManager(controller, manager);
    }
}
