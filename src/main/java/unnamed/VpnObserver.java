package unnamed;

import com.opera.android.vpn.VpnController;

/**
 * Keeps the privacy settings' state in step with the VPN: any change of its state or settings
 * rebuilds the state.
 */
public final class VpnObserver implements VpnController.Observer {
    public final PrivacySettingsViewModel viewModel;

    public VpnObserver(PrivacySettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onVpnStateChanged() {
        viewModel.refreshState();
    }

    @Override
    public void onVpnSettingsChanged() {
        viewModel.refreshState();
    }
}
