package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.browser.operb.R;
import com.opera.android.ui.AlertDialogRequest;

/** Confirmation dialogs queued on the activity's dialog queue. */
public final class DialogUtils {
    private DialogUtils() {
    }

    /**
     * Asks to confirm an action: a title (0 for none), a message, the confirming button and
     * cancel. The listener hears the confirming button only.
     */
    public static void showConfirmation(Context context, int titleRes, int messageRes, int positiveRes,
            DialogInterface.OnClickListener listener) {
        AlertDialogRequest.Builder builder = new AlertDialogRequest.Builder();
        builder.titleRes = titleRes;
        builder.messageRes = messageRes;
        builder.setPositiveButton(positiveRes, () -> listener.onClick(null, DialogInterface.BUTTON_POSITIVE));
        builder.setNegativeButton(R.string.cancel_button, null);
        DialogQueues.get(context).enqueue(new AlertDialogRequest(builder));
    }

    public static void showConfirmDialog(Context context, int titleRes, int messageRes, int positiveRes,
            DialogInterface.OnClickListener listener) {
        showConfirmation(context, titleRes, messageRes, positiveRes, listener);
    }
}
