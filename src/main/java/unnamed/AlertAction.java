package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * The action of a push notification of action type 1 (an alert, NotificationFactory): it keeps the
 * message's data (delivered to the app's launch activity when tapped) and the context it came in.
 */
public final class AlertAction extends NotificationPayload {
    public final Context context;

    public AlertAction(Context context, Bundle msg) {
        super(msg);
        this.context = context;
    }
}
