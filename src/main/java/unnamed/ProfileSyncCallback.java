package unnamed;

/**
 * Reads the subscription state into the VPN widget state: ready only when the service is ready;
 * each state recomputes the widget state.
 */
public final class ProfileSyncCallback implements ServiceState.Visitor {
    public final VpnStateViewModel viewModel;

    public ProfileSyncCallback(VpnStateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    private void set(boolean ready) {
        this.viewModel.isReady = ready;
        this.viewModel.updateState();
    }

    @Override
    public void onPending(ServiceState.Pending event) {
        set(false);
    }

    @Override
    public void onFailed(ServiceState.Failed event) {
        set(false);
    }

    @Override
    public void onUnavailable(ServiceState.Unavailable event) {
        set(false);
    }

    @Override
    public void onReady(ServiceState.Ready event) {
        set(true);
    }
}
