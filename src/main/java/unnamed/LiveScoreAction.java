package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * The action of a live score push notification: it keeps the message's data (delivered to the
 * app's launch activity when tapped), the context and the executor the live score work runs on.
 */
public final class LiveScoreAction extends NotificationPayload {
    public final Context context;
    public final TaskExecutor executor;

    public LiveScoreAction(Context context, TaskExecutor executor, Bundle msg) {
        super(msg);
        this.context = context;
        this.executor = executor;
    }
}
