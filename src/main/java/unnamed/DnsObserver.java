package unnamed;

/** Makes the privacy settings' state again when the secure DNS settings change. */
public final class DnsObserver implements SecureDnsManager.Observer {
    public final PrivacySettingsViewModel viewModel;

    public DnsObserver(PrivacySettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSecureDnsChanged() {
        viewModel.refreshState();
    }
}
