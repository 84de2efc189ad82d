package unnamed;

import com.opera.android.ui.UiRequestCoordinator;
import com.opera.api.Callback;

/**
 * The purchase verification prompt: verifying runs the verify action, cancelling runs the cancel
 * action, and either way the dismissal is reported once to the dismiss callback.
 */
public final class VerificationDialog {
    public final Callback dismissCallback;
    public final Runnable verifyAction;
    public final Runnable cancelAction;
    private boolean finished;

    public VerificationDialog(Callback dismissCallback, Runnable verifyAction, Runnable cancelAction) {
        this.dismissCallback = dismissCallback;
        this.verifyAction = verifyAction;
        this.cancelAction = cancelAction;
    }

    public final void verify() {
        verifyAction.run();
        finish(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
    }

    public final void cancel() {
        cancelAction.run();
        finish(UiRequestCoordinator.UiRequest.DismissReason.CANCELLED);
    }

    public final void finish(UiRequestCoordinator.UiRequest.DismissReason reason) {
        if (finished) return;
        finished = true;
        dismissCallback.onResult2(reason);
    }
}
