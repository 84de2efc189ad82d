package unnamed;

import com.opera.android.browser.passwordmanager.PasswordManagerDialogRequest;

/**
 * The accepting button of a password popup (kind 0: target is the PasswordDialogHandler; the sheet's
 * button is PasswordPrimaryAction): the answer goes to the handler's callback and the request no longer waits on
 * this popup.
 */
public final class SaveCallback implements PopupPresenter.Action {
    public final Object target;
    public final int kind;

    public SaveCallback(Object target, int kind) {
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
        handler.request.onAnswer(request, true);
    }
}
