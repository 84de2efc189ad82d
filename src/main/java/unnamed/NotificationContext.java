package unnamed;

import android.content.Context;

/**
 * The context the VPN notifications are built in (the app context wrapped in the chosen locale).
 */
public final class NotificationContext {
    public final Context context;

    public NotificationContext(Context context) {
        this.context = context;
    }
}
