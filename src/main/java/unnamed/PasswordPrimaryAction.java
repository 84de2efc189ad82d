package unnamed;

import com.opera.android.browser.passwordmanager.PasswordManagerDialogRequest;

/**
 * The accepting button of a password prompt (kind 0: target is the PasswordSheetFactory): the answer
 * goes to the factory's callback and the request no longer waits on this prompt.
 */
public final class PasswordPrimaryAction implements PopupPresenter.Action {
    public final Object target;
    public final int kind;

    public PasswordPrimaryAction(Object target, int kind) {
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
        factory.secondaryCallback.onAnswer(request, true);
    }
}
