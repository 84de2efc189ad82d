package unnamed;

import android.content.Context;

/**
 * What the autofill settings' authentication holds while the saved cards are fetched: the context
 * the unlock dialog shows in, the listener told of the result and the action run after success.
 * CallbackDispatcher2 (kind 15) takes it with the fetched cards.
 */
public final class AutofillAuthResultHandler {
    public final Context context;
    public final BiometricChecker.Listener checker;
    public final Runnable onSuccess;

    public AutofillAuthResultHandler(Context context, BiometricChecker.Listener checker, Runnable onSuccess) {
        this.context = context;
        this.checker = checker;
        this.onSuccess = onSuccess;
    }
}
