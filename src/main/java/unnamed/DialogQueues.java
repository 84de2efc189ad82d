package unnamed;

import android.content.Context;

import com.opera.android.ui.DialogQueue;

/** The dialog queue of the activity a context belongs to. */
public final class DialogQueues {
    public static final String SERVICE = "com.opera.android.ui.DIALOG_QUEUE_SERVICE";

    private DialogQueues() {
    }

    public static DialogQueue get(Context context) {
        return (DialogQueue) context.getSystemService(SERVICE);
    }

    public static DialogQueue forContext(Context context) {
        return get(context);
    }

    public static DialogQueue from(Context context) {
        return get(context);
    }

    public static DialogQueue forActivity(Context activity) {
        return get(activity);
    }
}
