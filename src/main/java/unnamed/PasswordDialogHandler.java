/*
 * Supplies panel id 1, a password popup built from the primary callback with save and cancel
 * callbacks of kind 0, and handles its dismissal. A cancelled dismissal detaches this handler from
 * the dialog request, then calls the native method with the request's native handle.
 */
package unnamed;

import J.N;

import android.content.Context;

import com.opera.android.browser.passwordmanager.PasswordManagerDialogRequest;
import com.opera.android.ui.UiRequestCoordinator;

public final class PasswordDialogHandler extends DismissablePanel.PanelFactory {
    public final PasswordSheets.PrimaryCallback listener;
    public final PasswordSheets.SecondaryCallback request;
    public final MenuItemInfo requestHolder;

    public PasswordDialogHandler(PasswordSheets.PrimaryCallback listener, PasswordSheets.SecondaryCallback request, MenuItemInfo menuItemInfo) {
        this.listener = listener;
        this.request = request;
        this.requestHolder = menuItemInfo;
    }

    @Override
    public final int getPanelId() {
        return 1;
    }

    @Override
    public final DismissablePanel createPanel(Context context) {
        SaveCallback saveCallback = new SaveCallback(this, 0);
        CancelCallback cancelCallback = new CancelCallback(this, 0);
        return new PopupViewFactory(PasswordSheets.createPopup(context, this.listener, saveCallback, cancelCallback, false));
    }

    @Override
    public final void onFinished(UiRequestCoordinator.UiRequest.DismissReason result) {
        // Dismissals for any other reason leave the request untouched.
        if (result == UiRequestCoordinator.UiRequest.DismissReason.CANCELLED) {
            PasswordManagerDialogRequest passwordManagerDialogRequest = this.requestHolder.request;
            // The pending dialog is cleared only while it still refers to this handler, so a
            // dialog set later on the request stays. The native call runs on every cancellation
            // regardless.
            if (passwordManagerDialogRequest.pendingDialog == this) {
                passwordManagerDialogRequest.pendingDialog = null;
            }
            N.MB6ulApe(passwordManagerDialogRequest.nativeHandle);
        }
    }
}
