package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.opera.android.BaseBrowserFragment;
import com.opera.android.LibraryBootstrap;
import com.opera.api.Callback;

/**
 * One deferred action for several owners; the kind picks the action and the types of target and
 * argument.
 */
public final class TaskRunnable3 implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public TaskRunnable3(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4: {
                // The dialog is showing: its positive button runs the fragment's positive action
                // (which the fragments name onDialogCancelled) instead of closing the dialog.
                AlertDialog dialog = (AlertDialog) target;
                BaseBrowserFragment.DialogFragmentMixin mixin = (BaseBrowserFragment.DialogFragmentMixin) arg;
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setOnClickListener(v -> mixin.onDialogCancelled());
                return;
            }
            case 6:
                // A push message for the engine's GCM driver: handed over once the engine is loaded.
                LibraryBootstrap.ensureLoaded((Context) target, new GcmDriverListener((PushMessage) arg));
                return;
            case 7:
                // A key press moves the focus through the suggestion list.
                ((SuggestionsController) target).suggestionsAdapter.moveFocus((FocusDirection) arg);
                return;
            case 8: {
                @SuppressWarnings("unchecked")
                Callback<Object> callback = (Callback<Object>) target;
                callback.onResult(arg);
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
