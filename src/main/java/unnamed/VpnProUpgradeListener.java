package unnamed;

import com.opera.android.premium.ui.VpnProUpgradeObserver;
import com.opera.android.vpn.VpnController;

/**
 * Waits for VPN Pro to become available, then stops waiting and offers the restore dialog.
 */
public final class VpnProUpgradeListener implements VpnController.Observer {
    public final VpnProUpgradeObserver observer;

    public VpnProUpgradeListener(VpnProUpgradeObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void onSubscriptionChanged() {
        check();
    }

    @Override
    public final void onVpnStateChanged() {
        check();
    }

    @Override
    public final void onVpnSettingsChanged() {
    }

    public final void check() {
        VpnController vpn = observer.vpnManager;
        if (!vpn.isVpnProAvailable()) {
            return;
        }
        vpn.removeObserver(this);
        observer.pendingVpnListener = null;
        observer.lifecycle.removeObserver(observer);
        observer.uiHost.enqueue(new VpnRestoreDialogConfig(vpn));
    }
}
