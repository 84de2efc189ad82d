package unnamed;

import com.opera.android.browser.passwordmanager.PasswordManagerDialogRequest;

/**
 * The declining button of a password popup (kind 0: target is the PasswordDialogHandler; the sheet's
 * button is PasswordSecondaryAction): the answer goes to the handler's callback and the request no longer waits on
 * this popup.
 */
public final class CancelCallback implements PopupPresenter.Action {
    public final Object target;
    public final int kind;

    public CancelCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PasswordDialogHandler handler = (PasswordDialogHandler) target;
        PasswordManagerDialogRequest request = handler.requestHolder.request;
        if (request.pendingDialog == handler) {
            request.pendingDialog = null;
        }
        handler.request.onAnswer(request, false);
    }
}
