package unnamed;

import ikev2.network.sdk.entities.IKEv2Connection;
import ikev2.network.sdk.entities.IKEv2ConnectionStatus;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Watches the connection status for a VpnController.DisconnectWaiter: once the connection reports
 * DISCONNECTED, the waiter stops listening and runs its action, so the action runs at most once.
 */
public final class DisconnectConsumer implements Consumer<IKEv2Connection> {
    public final VpnController.DisconnectWaiter waiter;
    public boolean done;

    public DisconnectConsumer(VpnController.DisconnectWaiter waiter) {
        this.waiter = waiter;
    }

    @Override
    public final void accept(IKEv2Connection connection) {
        if (done || connection.getConnectionStatus() != IKEv2ConnectionStatus.DISCONNECTED) {
            return;
        }
        done = true;
        Object subscription = waiter.subscription;
        if (subscription instanceof Disposable) {
            ((Disposable) subscription).dispose();
        }
        waiter.onDisconnected.run();
    }
}
