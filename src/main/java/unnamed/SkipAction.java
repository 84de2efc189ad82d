package unnamed;

import android.os.Bundle;

/** The action of a push notification whose action type is "skip": it does nothing of its own and, when tapped, opens the app with the message's data. */
public final class SkipAction extends NotificationPayload {
    public SkipAction(Bundle msg) {
        super(msg);
    }
}
