package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The error side of a NordVpnController.ConnectionSubscription: when the status stream fails, no
 * disconnect will be reported any more, so the subscription stops listening and runs its action
 * now.
 */
public final class NordVpnDisconnectError implements Consumer<Throwable> {
    public final NordVpnController.ConnectionSubscription waiter;

    public NordVpnDisconnectError(NordVpnController.ConnectionSubscription waiter) {
        this.waiter = waiter;
    }

    @Override
    public final void accept(Throwable error) {
        SubscriptionUtils.dispose(waiter.subscription);
        waiter.action.run();
    }
}
