/*
 * Runs one of three dismiss actions chosen by kind, casting target to the type that kind expects.
 * Kind 0 tells an alert dialog's dismiss listener of a dismissal by user interaction. Kind 1 gives
 * the same reason to the owner of a legacy default-browser prompt sheet. Any other kind sets a
 * sheet's state to true.
 */
package unnamed;

import com.opera.android.defaultbrowser.DefaultBrowserPrompt;
import com.opera.android.defaultbrowser.DefaultBrowserResultListener;
import com.opera.android.ui.AlertDialogRequest;
import com.opera.android.ui.UiRequestCoordinator.UiRequest.DismissReason;

public final class DialogRunnable implements PopupPresenter.Action {

    public final Object target;
    public final int kind;

    public DialogRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        // A target whose type does not match its kind fails with ClassCastException.
        switch (kind) {
            case 0:
                ((AlertDialogRequest.OnDismissListener) target).onDismissed(DismissReason.USER_INTERACTION);
                return;
            case 1:
                ((DefaultBrowserResultListener) ((DefaultBrowserPrompt.LegacyPromptSheet) target).owner).onResult(DismissReason.USER_INTERACTION);
                return;
            default:
                ((StatefulSheet) target).state.setValue(true);
                return;
        }
    }
}
