package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.browser.operb.R;
import com.opera.android.ui.DialogDefinition;
import com.opera.android.ui.DialogQueue;

/**
 * A queued yes/cancel confirmation: an optional title (0 for none), a message, a positive button
 * that hands the click to the listener, and a cancel button that only closes the dialog.
 */
public final class ConfirmDialogs extends DialogDefinition {
    public final int titleRes;
    public final int messageRes;
    public final int positiveRes;
    public final DialogInterface.OnClickListener listener;

    public ConfirmDialogs(int titleRes, int messageRes, int positiveRes, DialogInterface.OnClickListener listener) {
        super(false);
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.positiveRes = positiveRes;
        this.listener = listener;
    }

    /**
     * Queues the dialog on the context's DialogQueue service and returns it, so the caller can
     * finish it while it is still waiting or showing.
     */
    public static ConfirmDialogs create(Context context, int titleRes, int messageRes, int positiveRes,
                                        DialogInterface.OnClickListener listener) {
        ConfirmDialogs dialog = new ConfirmDialogs(titleRes, messageRes, positiveRes, listener);
        ((DialogQueue) context.getSystemService("com.opera.android.ui.DIALOG_QUEUE_SERVICE")).enqueue(dialog);
        return dialog;
    }

    public static void show(Context context, int titleRes, int messageRes, int positiveRes,
                            DialogInterface.OnClickListener listener) {
        create(context, titleRes, messageRes, positiveRes, listener);
    }

    @Override
    public final void onCreateDialog(AlertDialog.Builder builder) {
        if (titleRes != 0) {
            builder.setTitle(titleRes);
        }
        builder.setMessage(messageRes);
    }

    @Override
    public final String getPositiveButtonText(Context context) {
        return context.getString(positiveRes);
    }

    @Override
    public final String getNegativeButtonText(Context context) {
        return context.getString(R.string.cancel_button);
    }

    @Override
    public final void onPositiveButtonClicked(AlertDialog dialog) {
        listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
