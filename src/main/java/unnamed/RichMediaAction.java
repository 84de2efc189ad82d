package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * The action of a rich media push notification (NotificationFactory, action type 3): it keeps the
 * message's data (delivered to the app's launch activity when tapped), the context and the
 * executor its work runs on, as LiveScoreAction does for live scores.
 */
public final class RichMediaAction extends NotificationPayload {
    public final Context context;
    public final TaskExecutor executor;

    public RichMediaAction(Context context, TaskExecutor executor, Bundle msg) {
        super(msg);
        this.context = context;
        this.executor = executor;
    }
}
