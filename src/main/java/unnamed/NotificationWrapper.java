package unnamed;

import android.app.Notification;
import android.widget.RemoteViews;

/** A progress notification being built. */
public interface NotificationWrapper {

    NotificationWrapper setSmallIcon(int icon);

    NotificationWrapper setOngoing(boolean ongoing);

    NotificationWrapper setOnlyAlertOnce(boolean onlyAlertOnce);

    NotificationWrapper setShowWhen(boolean showWhen);

    NotificationWrapper setContentText(CharSequence text);

    NotificationWrapper setProgress(int max, int progress, boolean indeterminate);

    NotificationWrapper setCustomContentView(RemoteViews views);

    Notification build();
}
