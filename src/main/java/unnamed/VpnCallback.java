/*
 * The callback's callbackId picks what onResult2 does with its result. An id of 0 passes it as an
 * OverlayController to VpnController.adoptManager, and any other id passes it as a ConnectRequest
 * to connectTo.
 */
package unnamed;

import com.opera.android.vpn.VpnController;
import com.opera.api.Callback;

public final class VpnCallback implements Callback {

    public final int callbackId;
    public final VpnController vpnController;

    public VpnCallback(VpnController vpnController, int callbackId) {
        this.callbackId = callbackId;
        this.vpnController = vpnController;
    }

    @Override
    public final void onResult2(Object sessionObj) {

        // Each result must have the type its id expects; a mismatched result throws
        // ClassCastException at the cast.
        switch (callbackId) {
            case 0:
                VpnController.adoptManager(vpnController, (OverlayController) sessionObj);
                return;
            case 1:
            default:
                vpnController.connectTo((ConnectRequest) sessionObj);
                return;
        }
    }
}
