package unnamed;

import com.valtavo.network.general.entities.OpenVPNConnectionStatus;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Watches the connection updates for a NordVpnController.ConnectionSubscription: once the
 * connection is NOT_CONNECTED, the subscription stops listening and runs its action, so the action
 * runs at most once.
 */
public final class ConnectionNext implements Consumer<Object> {
    public final NordVpnController.ConnectionSubscription waiter;
    public boolean done;

    public ConnectionNext(NordVpnController.ConnectionSubscription waiter) {
        this.waiter = waiter;
    }

    @Override
    public final void accept(Object update) {
        if (done || StatusNext.statusOf(update) != OpenVPNConnectionStatus.NOT_CONNECTED) {
            return;
        }
        done = true;
        SubscriptionUtils.dispose(waiter.subscription);
        waiter.action.run();
    }
}
