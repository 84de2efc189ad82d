package unnamed;

import com.opera.android.browser.autofill.AutofillPopupView;
import com.opera.android.ui.AlertDialogRequest;
import com.opera.android.ui.UiRequestCoordinator;

/**
 * Hears an alert dialog request go away; kind picks whose dialog it was. Kind 6: the autofill
 * popup's delete confirmation - the popup no longer holds a dialog that onNativeDestroyed would
 * have to cancel.
 */
public final class DialogDismissListener implements AlertDialogRequest.DismissListener {
    public final Object target;
    public final int kind;

    public DialogDismissListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(UiRequestCoordinator.UiRequest.DismissReason reason) {
        switch (kind) {
            case 6:
                ((AutofillPopupView) target).dialog = null;
                return;
            default:
                return;
        }
    }
}
