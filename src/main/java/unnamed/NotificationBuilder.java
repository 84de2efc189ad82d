package unnamed;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.opera.android.OperaApplication;

/** A notification being built, as the app's simple notifications use it. */
public interface NotificationBuilder {

    NotificationBuilder setContentIntent(PendingIntent intent);

    NotificationBuilder setAutoCancel(boolean autoCancel);

    NotificationBuilder setSmallIcon(int icon);

    NotificationBuilder setOnlyAlertOnce(boolean onlyAlertOnce);

    NotificationBuilder setTitle(CharSequence title);

    NotificationBuilder setContentText(CharSequence text);

    NotificationBuilder setText(CharSequence text);

    android.app.Notification build();

    static NotificationCompatBuilder create(boolean preferCompat, String channelId, CodedText metadata) {
        return NotificationBuilder2.create(preferCompat, channelId, metadata);
    }

    /**
     * Brings the system's channels up to date with the app's: when the channel set has changed
     * since the last start, channels no longer used are deleted and the app's channels registered.
     */
    static void initChannels(OperaApplication application) {
        DeviceConfig device = DeviceConfig.Holder.instance;
        if (!device.enabled || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        SharedPreferences prefs = device.prefs;
        if (prefs.getInt("channels_version", -1) == device.version) {
            return;
        }
        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        for (String legacyId : NotificationGroupRegistry.channelIds) {
            manager.deleteNotificationChannel(legacyId);
        }
        device.config.registerChannels(NotificationChannels.Groups.groups.keySet(),
                NotificationChannels.Categories.categoryIds);
        prefs.edit().putInt("channels_version", device.version).apply();
    }
}
