/*
 * Passes a result, cast to ConnectRequest, to vpnController.connectTo. The switch has only a
 * default branch, so every kind value takes this path.
 */
package unnamed;

import com.opera.android.vpn.VpnController;
import com.opera.api.Callback;

public final class VpnResultCallback implements Callback {
    public final int kind;
    public final VpnController vpnController;

    public VpnResultCallback(VpnController vpnController, int i) {
        this.kind = i;
        this.vpnController = vpnController;
    }

    @Override
    public final void onResult2(Object obj) {
        int i = this.kind;
        VpnController vpnController = this.vpnController;
        switch (i) {
            default:
                vpnController.connectTo((ConnectRequest) obj);
                return;
        }
    }
}
