package unnamed;

import com.opera.android.vpn.VpnController;

/**
 * Keeps the VPN controller in step with the VPN Pro subscription: the Pro service is enabled
 * while the subscription is active and disabled once it is known to be anything else; when the
 * VPN service reports an account change, the subscription is fetched again.
 */
public final class VpnStatusSync implements VpnController.Observer {
    public final VpnController vpnController;
    public final VpnRepository repository;
    public LoadState2 lastState;

    public VpnStatusSync(VpnController vpnController, VpnRepository repository, VpnStateSource vpnStatus) {
        this.vpnController = vpnController;
        this.repository = repository;
        vpnStatus.loadState.observeForever(this::onLoadStateChanged);
        vpnController.addObserver(this);
    }

    public final void onLoadStateChanged(LoadState2 state) {
        // Nothing is known while loading; an unchanged state needs no new call.
        if (state == LoadState2.LOADING || state == lastState) {
            return;
        }
        lastState = state;
        vpnController.applyEnabled(state == LoadState2.ACTIVE);
    }

    @Override
    public final void onSubscriptionChanged() {
        repository.refresh();
    }

    @Override
    public final void onVpnStateChanged() {
    }

    @Override
    public final void onVpnSettingsChanged() {
    }
}
