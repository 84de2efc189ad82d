/*
 * Reports the VPN as ready when the connecting flag is false and VPN Pro is available. The
 * constructor registers an observer on the state source's LiveData with observeForever, which
 * stays attached until it is explicitly removed.
 */
package unnamed;

import com.opera.android.vpn.VpnController;

public final class VpnReadyChecker {
    public final VpnController vpnManager;
    /**
     * The connecting flag starts false.
     */
    public final LruCache2<Boolean> connecting = new LruCache2<>(false);

    public VpnReadyChecker(VpnController vpnController, VpnStateSource vpnStateSource) {
        vpnManager = vpnController;
        vpnStateSource.getState().observeForever(new RouteHandler(this, 5));
    }

    public final boolean isReady() {
        return !connecting.getValue() && vpnManager.isVpnProAvailable();
    }
}
