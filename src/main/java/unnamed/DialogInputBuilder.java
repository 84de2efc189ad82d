package unnamed;

import com.opera.android.settings.ConfirmDialog;

import kotlin.jvm.functions.Function1;

/**
 * Hands a confirmation dialog's answer to a function (kind 8: AutofillActionsImpl's delete
 * confirmation, the only one made).
 */
public final class DialogInputBuilder implements ConfirmDialog.ResultCallback {
    public final Function1 callback;
    public final int kind;

    public DialogInputBuilder(Function1 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onResult(boolean result) {
        this.callback.invoke(Boolean.valueOf(result));
    }
}
