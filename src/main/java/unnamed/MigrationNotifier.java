/*
 * Shows migration progress as an ongoing, alert-once notification without a timestamp, and reposts
 * it only when progress or max changes. On Android 12 (S) and newer, the builder's own text and
 * progress bar are used. Older versions get a custom RemoteViews layout with the app name, text,
 * progress bar and icon. When max is zero or less, the text is empty and the bar is indeterminate.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

public final class MigrationNotifier implements OfflinePagesMigration.ProgressListener {
    public final Context context;
    public final NotificationWrapper builder;
    public int max;
    public int progress;
    public RemoteViews remoteViews;

    public MigrationNotifier(Context context) {
        // The application context is kept so the notifier does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.builder = NotificationBuilder2.createBuilder(true, "offline_pages_migration", new CodedText(com.browser.operb.R.id.offline_pages_migration_service_notification, null));
        this.builder.setSmallIcon(android.R.drawable.stat_notify_sync);
        this.builder.setOngoing(true);
        this.builder.setOnlyAlertOnce(true);
        this.builder.setShowWhen(false);
    }

    @Override
    public final void onProgress(int progress, int max) {
        // Repeated reports with the same numbers are dropped. A first call with progress 0 and max
        // 0 also posts nothing, because both fields start at 0.
        if (this.progress != progress || this.max != max) {
            this.progress = progress;
            this.max = max;
            ((NotificationManager)this.context.getSystemService("notification")).notify(com.browser.operb.R.id.offline_pages_migration_service_notification, this.buildNotification());
        }
    }

    public final Notification buildNotification() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if(this.max > 0) {
                // max chooses the plural form and fills in the count. Example: progress 3 with max
                // 10 shows the bar at 3 of 10 and the text for 10.
                this.builder.setContentText(this.context.getResources().getQuantityString(com.browser.operb.R.plurals.offline_pages_migration_notification, this.max, new Object[]{this.max}));
                this.builder.setProgress(this.max, this.progress, false);
            } else {
                this.builder.setContentText("");
                this.builder.setProgress(0, 0, true);
            }

            return this.builder.build();
        } else {
            // A new RemoteViews is built every time, so nothing set for an earlier state carries
            // over.
            this.remoteViews = new RemoteViews(this.context.getPackageName(), com.browser.operb.R.layout.offline_pages_migration_notification);
            this.remoteViews.setTextViewText(com.browser.operb.R.id.name, this.context.getResources().getString(com.browser.operb.R.string.app_name_title));
            if(this.max > 0) {
                this.remoteViews.setTextViewText(com.vellatec.R.id.text, this.context.getResources().getQuantityString(com.browser.operb.R.plurals.offline_pages_migration_notification, this.max, new Object[]{this.max}));
                this.remoteViews.setProgressBar(com.browser.operb.R.id.progress_bar, this.max, this.progress, false);
            } else {
                this.remoteViews.setTextViewText(com.vellatec.R.id.text, "");
                this.remoteViews.setProgressBar(com.browser.operb.R.id.progress_bar, 0, 0, true);
            }

            this.remoteViews.setImageViewResource(com.vellatec.R.id.icon, com.browser.operb.R.drawable.active_downloads_notification_icon);
            this.builder.setCustomContentView(this.remoteViews);
            return this.builder.build();
        }
    }
}
