package unnamed;

import android.app.Activity;

/**
 * The activity-bound callback a browser activity's {@link WebContentsMonitor} is made with, one of
 * several kinds told apart by an index.
 */
public final class CallbackHelper {
    public final Activity activity;
    public final int kind;

    public CallbackHelper(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
