package unnamed;

import android.content.Context;

/** What the VPN connection notifications are built from: the context in the app's language. */
public final class NotificationTemplate {
    public final Context source;

    public NotificationTemplate(Context source) {
        this.source = source;
    }
}
