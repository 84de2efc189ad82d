/*
 * Registers the SDK notification channel, id 8787 with low importance, on Android 8.0 and later;
 * older versions have no channels, so nothing happens there.
 */
package ikev2.network.sdk.notification;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import unnamed.ContextDrawables;

@TargetApi(Build.VERSION_CODES.O)
public final class NotificationChannelManager {

    public static final NotificationChannelManager INSTANCE = new NotificationChannelManager();

    private NotificationChannelManager() {
    }

    /**
     * Repeated calls are allowed: with an existing id Android updates the channel's name and
     * description rather than adding another. Nothing is created when no NotificationManager is
     * returned.
     */
    public final void createNotificationChannelIfNeeded(Context context, String channelTitle, String channelDescription) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("8787", channelTitle, NotificationManager.IMPORTANCE_LOW);
            Object constants = ContextDrawables.lock;
            NotificationManager notificationManager = ContextDrawables.compat.getSystemService(context, NotificationManager.class);
            if (notificationManager != null) {
                notificationChannel.setDescription(channelDescription);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }
}
