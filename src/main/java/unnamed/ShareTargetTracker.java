package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Pair;

/**
 * Keeps the share targets' ranking: each use of a target raises its priority in the store (the
 * write runs in the background, one at a time). One tracker serves the whole app.
 */
public final class ShareTargetTracker implements ShareListener {
    public static ShareTargetTracker instance;

    public final ShareTargetStore store;

    public ShareTargetTracker(Context context) {
        this.store = new ShareTargetStore(context.getApplicationContext());
    }

    public static synchronized ShareTargetTracker get(Context context) {
        if (instance == null) {
            instance = new ShareTargetTracker(context);
        }
        return instance;
    }

    @Override
    public final void onLaunched(String id) {
        AsyncTask.SERIAL_EXECUTOR.execute(new TaskRunnable13(this, 9, id));
    }

    /**
     * Splits a target id "package:activity" into its package and activity; the activity alone is
     * the key rows of the older store format were kept under. Null for an id of another form.
     */
    public static Pair<String, String> parseTarget(String target) {
        int separator = target.indexOf(':');
        if (separator <= 0 || separator == target.length() - 1) {
            return null;
        }
        return new Pair<>(target.substring(0, separator), target.substring(separator + 1));
    }
}
