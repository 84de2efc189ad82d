package unnamed;

import com.opera.android.vpn.VpnController;

/** Supplies the VPN controller (AppFragmentFactory's vpnProvider). */
public interface VpnControllerSupplier extends Provider4<VpnController> {
}
