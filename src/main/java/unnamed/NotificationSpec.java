package unnamed;

import android.app.PendingIntent;
import android.widget.RemoteViews;

/** A notification being built with custom views. */
public interface NotificationSpec {

    NotificationSpec setSmallIcon(int icon);

    NotificationSpec setOngoing(boolean ongoing);

    NotificationSpec setCustomContentView(RemoteViews views);

    NotificationSpec setContentIntent(PendingIntent intent);

    /** Sets the expanded view and builds the notification. */
    BuiltNotification setCustomBigContentView(RemoteViews views);
}
