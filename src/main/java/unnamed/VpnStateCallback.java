/*
 * Receives a Boolean outcome for a VpnController step chosen by mode. In mode 0, success sets
 * connectStep to 3 and applies the connection, while failure resets it to 0 and disables the VPN.
 * Any other mode clears a pending request and applies the connection on success, or disables the
 * VPN on failure, without touching connectStep.
 */
package unnamed;

import com.opera.android.vpn.VpnController;
import com.opera.api.Callback;

public final class VpnStateCallback implements Callback{
  public final int mode;
  public final VpnController vpnManager;

  @Override
  public final void onResult2(Object whatToDoWithThisResult) {
    boolean result = (Boolean)whatToDoWithThisResult;
    VpnController vpnManager = this.vpnManager;
    switch (mode) {
      case 0:
        if (result) {
          vpnManager.connectStep = 3;
          vpnManager.applyConnection();
        } else {
          vpnManager.connectStep = 0;
          vpnManager.setVpnEnabled(false);
        }
      break;
      default:
        if (result) {
          if (vpnManager.pendingRequest != null) {
            vpnManager.pendingRequest = null;
          }
          vpnManager.applyConnection();
        } else {
          vpnManager.setVpnEnabled(false);
        }
      break;
    }
  }

  public VpnStateCallback(VpnController vpnManager, int mode){
    this.mode = mode;
    this.vpnManager = vpnManager;
  }
}
