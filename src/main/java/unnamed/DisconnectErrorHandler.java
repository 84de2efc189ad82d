package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * The error side of a VpnController.DisconnectWaiter: when the status stream fails, no
 * disconnect will be reported any more, so the waiter stops listening and runs its action now.
 */
public final class DisconnectErrorHandler implements Consumer<Throwable> {
    public final VpnController.DisconnectWaiter waiter;

    public DisconnectErrorHandler(VpnController.DisconnectWaiter waiter) {
        this.waiter = waiter;
    }

    @Override
    public final void accept(Throwable error) {
        Object subscription = waiter.subscription;
        if (subscription instanceof Disposable) {
            ((Disposable) subscription).dispose();
        }
        waiter.onDisconnected.run();
    }
}
