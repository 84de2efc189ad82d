package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.browser.operb.R;

/**
 * Shows the media playback notification of the page currently playing (one notification id):
 * the last posted MediaNotification, until it is hidden.
 */
public final class NotificationHandler {
    public final Context context;
    public final int notificationId;
    /** What the notification shows now; null while it is hidden. */
    public MediaNotification notification;

    public NotificationHandler(Context context, int notificationId) {
        this.context = context.getApplicationContext();
        this.notificationId = notificationId;
    }

    /** Shows notification in place of what was shown before. */
    public final void show(MediaNotification notification) {
        this.notification = notification;
        post(notification);
    }

    /** Shows the notification again when it belongs to the page of tabId. */
    public final void update(int tabId) {
        MediaNotification current = this.notification;
        if (current != null && current.contentId == tabId) {
            post(current);
        }
    }

    public final void hide() {
        this.notification = null;
        NotificationManagerCompat.from(context).cancel(notificationId);
    }

    private void post(MediaNotification info) {
        NotificationChannels.create(context, "media", R.string.notification_category_media, 2);
        String title = info.metadata != null ? info.metadata.getTitle() : null;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "media")
                .setSmallIcon(R.drawable.exo_notification_small_icon)
                .setContentTitle(TextUtils.isEmpty(title) ? info.origin : title)
                .setContentText(info.origin)
                .setLargeIcon(info.artwork)
                .setOnlyAlertOnce(true)
                .setOngoing(true);
        NotificationManagerCompat.from(context).notify(notificationId, builder.build());
    }
}
