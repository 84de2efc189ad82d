package unnamed;

import android.content.Context;

import com.browser.operb.R;
import com.opera.android.ui.AlertDialogRequest;

/** Information dialogs: a title, a message and one OK button, shown through the dialog queue. */
public final class InfoDialogs {
    private InfoDialogs() {
    }

    /** Queues the dialog; the listener hears how it went away. */
    public static void show(Context context, AlertDialogRequest.DismissListener listener, int titleRes, int messageRes) {
        AlertDialogRequest.Builder builder = new AlertDialogRequest.Builder();
        builder.titleRes = titleRes;
        builder.messageRes = messageRes;
        builder.setPositiveButton(R.string.ok_button, null);
        builder.dismissListener = listener;
        DialogQueues.get(context).enqueue(new AlertDialogRequest(builder));
    }
}
