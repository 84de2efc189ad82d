package unnamed;

import com.opera.android.browser.passwordmanager.PasswordManagerDialogRequest;

/**
 * The declining button of a password prompt (kind 0: target is the PasswordSheetFactory): the answer
 * goes to the factory's callback and the request no longer waits on this prompt.
 */
public final class PasswordSecondaryAction implements PopupPresenter.Action {
    public final Object target;
    public final int kind;

    public PasswordSecondaryAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PasswordSheetFactory factory = (PasswordSheetFactory) target;
        PasswordManagerDialogRequest request = factory.requestHolder.request;
        if (request.pendingDialog == factory) {
            request.pendingDialog = null;
        }
        factory.secondaryCallback.onAnswer(request, false);
    }
}
