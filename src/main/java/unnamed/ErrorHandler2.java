package unnamed;

import android.util.Log;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * The error side of VpnController's connection status stream: a failed stream reports no more
 * statuses, so the controller stops listening (as dismiss does) and keeps its last status.
 * (ErrorHandler is CallbackBinder's two-callback interface: another class.)
 */
public final class ErrorHandler2 implements Consumer<Throwable> {
    public final VpnController controller;

    public ErrorHandler2(VpnController controller) {
        this.controller = controller;
    }

    @Override
    public final void accept(Throwable error) {
        Log.w("VpnController", "Connection status stream failed", error);
        Object subscription = controller.subscription;
        if (subscription instanceof Disposable) {
            ((Disposable) subscription).dispose();
        }
        controller.subscription = null;
    }
}
