package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.support.v4.media.session.MediaSessionCompat;
import android.widget.RemoteViews;

/** A notification being built; each setter returns the builder. */
public interface NotificationBuilderApi {
    NotificationBuilderApi priority(int priority);
    NotificationBuilderApi smallIcon(Icon smallIcon);
    NotificationBuilderApi localOnly();
    NotificationBuilderApi customContentView(RemoteViews contentView);
    NotificationBuilderApi autoCancel(boolean autoCancel);
    NotificationBuilderApi contentText(CharSequence contentText);
    NotificationBuilderApi addActionWithIcon(int icon, String title, PendingIntent pendingIntent);
    NotificationBuilderApi contentTitle(CharSequence contentTitle);
    NotificationBuilderApi when(long when);
    NotificationBuilderApi mediaStyle(MediaSessionCompat mediaSessionCompat, int[] showActionsInCompactView);
    Notification build();
    BuiltNotification bigTextStyle(String bigText);
    NotificationBuilderApi contentIntent(PendingIntentHolder pendingIntentHolder);
    NotificationBuilderApi bigPicture2(Bitmap bigPicture, CharSequence summaryText);
    NotificationBuilderApi bigText2(CharSequence charSequence);
    NotificationBuilderApi publicVersion(Notification publicVersion);
    NotificationBuilderApi group(String group);
    NotificationBuilderApi deleteIntent(PendingIntentHolder pendingIntentHolder);
    NotificationBuilderApi addAction(Notification.Action action);
    NotificationBuilderApi smallIconRes(int smallIcon);
    NotificationBuilderApi ticker(CharSequence ticker);
    NotificationBuilderApi deleteAction(PendingIntent deleteIntent);
    BuiltNotification toResult();
    NotificationBuilderApi subText(CharSequence subText);
    NotificationBuilderApi onlyAlertOnce(boolean onlyAlertOnce);
    BuiltNotification bigCustomContentView(RemoteViews customBigContentView);
    NotificationBuilderApi groupSummary();
    NotificationBuilderApi addActionWithIntent(int icon, String title, PendingIntentHolder pendingIntentHolder);
    NotificationBuilderApi setVisibility(int visibility);
    NotificationBuilderApi largeIcon(Bitmap largeIcon);
    NotificationBuilderApi ongoing(boolean ongoing);
    NotificationBuilderApi vibrate(long[] vibrate);
    NotificationBuilderApi defaults(int defaults);
    NotificationBuilderApi contentPendingIntent(PendingIntent contentIntent);
    NotificationBuilderApi progress(int max, int progress, boolean indeterminate);
    NotificationBuilderApi showWhen(boolean showWhen);
}
