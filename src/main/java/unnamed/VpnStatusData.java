package unnamed;

import androidx.lifecycle.LiveData;

import com.opera.android.vpn.VpnController;

/**
 * Whether the VPN is on, as live data: it listens to the VPN controller while it has active
 * observers and gives the current state each time the VPN's state changes.
 */
public final class VpnStatusData extends LiveData<Boolean> implements VpnController.Observer {
    public final VpnController vpn;

    public VpnStatusData(VpnController vpn) {
        this.vpn = vpn;
    }

    @Override
    protected void onActive() {
        vpn.addObserver(this);
        setValue(vpn.isVpnActive());
    }

    @Override
    protected void onInactive() {
        vpn.removeObserver(this);
    }

    @Override
    public void onVpnStateChanged() {
        setValue(vpn.isVpnActive());
    }

    @Override
    public void onVpnSettingsChanged() {
        setValue(vpn.isVpnActive());
    }
}
