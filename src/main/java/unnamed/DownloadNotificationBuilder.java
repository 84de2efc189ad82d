/*
 * Builds and posts one ongoing notification for a list of downloads, using custom collapsed and
 * expanded RemoteViews. Each buildNotification call creates fresh layouts, fills the shared
 * header, and hands the list to the subclass's populate. Only after that are the content intent
 * and expanded view attached to the builder. postNotification either passes the result to a
 * callback or posts it through NotificationManager under the fixed id.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import com.browser.operb.R;
import com.opera.android.downloads.DownloadItem2;
import com.opera.android.downloads.DownloadService;
import com.opera.api.Callback;

import java.util.List;

public abstract class DownloadNotificationBuilder {
    /**
     * Replaced on every buildNotification call and null before the first one; the same applies to
     * expandedViews.
     */
    public RemoteViews collapsedViews;
    public RemoteViews expandedViews;
    public final Context context;
    public final Callback<Notification> callback;
    public final int notificationId;
    /**
     * Reused across builds; the small icon and the ongoing flag are set on it once in the
     * constructor.
     */
    public final NotificationSpec builder;

    public DownloadNotificationBuilder(Context context, String channelId, int notificationId, int smallIcon, DownloadService.NotificationCallback callback) {
        this.context = context.getApplicationContext();
        this.callback = callback;
        this.notificationId = notificationId;
        this.builder = NotificationBuilder2.createBuilder(true, channelId, new CodedText(notificationId, null));
        this.builder.setSmallIcon(smallIcon);
        this.builder.setOngoing(true);
    }

    /**
     * On Android 12 (API S) and later, the app name, icon and expand chevron are hidden; on older
     * versions they are filled in. Both layouts use this method and differ only in the chevron
     * drawable.
     */
    public static void setupCollapsedViews(RemoteViews remoteViews, String appName, int expandIcon) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            remoteViews.setViewVisibility(R.id.name, View.GONE);
            remoteViews.setViewVisibility(com.vellatec.R.id.icon, View.GONE);
            remoteViews.setViewVisibility(R.id.expand, View.GONE);
            return;
        }
        remoteViews.setTextViewText(R.id.name, appName);
        remoteViews.setImageViewResource(com.vellatec.R.id.icon, R.drawable.active_downloads_notification_icon);
        remoteViews.setImageViewResource(R.id.expand, expandIcon);
    }

    /**
     * The bar value is truncated, so a fraction of 0.999 shows 99 rather than 100.
     */
    public static void setupProgressViews(RemoteViews remoteViews, double fraction, String receivedText, CharSequence remainingText) {
        remoteViews.setViewVisibility(R.id.progress_container, View.VISIBLE);
        remoteViews.setTextViewText(R.id.received, receivedText);
        remoteViews.setTextViewText(R.id.remaining, remainingText);
        // fraction 0.42 fills 42 of 100. A negative fraction shows an indeterminate bar.
        remoteViews.setProgressBar(R.id.progress_bar, 100, (int) (100.0d * fraction), fraction < 0.0d);
    }

    public final Notification buildNotification(List<DownloadItem2> list) {
        Context context = this.context;
        String resources = context.getResources().getString(R.string.app_name_title);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.bundled_downloads_collapsed);
        this.collapsedViews = remoteViews;
        setupCollapsedViews(remoteViews, resources, R.drawable.ic_material_chevron_down_red_8dp);
        NotificationSpec notificationSpec = this.builder;
        notificationSpec.setCustomContentView(this.collapsedViews);
        RemoteViews remoteViews2 = new RemoteViews(context.getPackageName(), R.layout.bundled_downloads_expanded);
        this.expandedViews = remoteViews2;
        setupCollapsedViews(remoteViews2, resources, R.drawable.ic_material_chevron_up_red_8dp);
        // populate runs after both layouts exist and before the expanded view is handed to the
        // builder, so anything it writes into expandedViews, including addButton calls, ends up in
        // this notification.
        populate(list);
        notificationSpec.setContentIntent(createContentIntent());
        return notificationSpec.setCustomBigContentView(this.expandedViews).notification;
    }

    public PendingIntent createContentIntent() {
        Context context = this.context;
        Intent createLaunchIntent = IntentUtils.createLaunchIntent(context);
        createLaunchIntent.setAction("com.opera.android.action.SHOW_DOWNLOADS");
        createLaunchIntent.putExtra("com.opera.android.action.EXTRA_FORCE_SHOW_FRAGMENT_IMMEDIATELY", "");
        return PendingIntent.getActivity(context, 0, createLaunchIntent, 201326592);
    }

    /**
     * Writes into expandedViews, so it only works after buildNotification has created them, for
     * example from populate. i is a string resource id used for the label.
     */
    public final void addButton(int i, PendingIntent pendingIntent) {
        this.expandedViews.setViewVisibility(R.id.button_container, View.VISIBLE);
        this.expandedViews.setTextViewText(R.id.button, this.context.getResources().getString(i));
        this.expandedViews.setOnClickPendingIntent(R.id.button, pendingIntent);
    }

    public final void postNotification(List<DownloadItem2> list) {
        Callback<Notification> callback = this.callback;
        // With no callback the notification is posted here; with one, the built notification goes
        // to the callback and is not posted here.
        if (callback == null) {
            ((NotificationManager) this.context.getSystemService("notification")).notify(this.notificationId, buildNotification(list));
        } else {
            callback.onResult(buildNotification(list));
        }
    }

    /**
     * Called once per build with the same list given to buildNotification, after the header is set
     * up.
     */
    public abstract void populate(List<DownloadItem2> items);
}
