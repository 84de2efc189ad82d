/*
 * Creates the app's low-importance notification channel, with a fixed id and a title and
 * description supplied by the caller, on Android versions that support channels.
 */
package com.valtavo.network.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

public final class NotificationChannelManager {
    public static final NotificationChannelManager INSTANCE = new NotificationChannelManager();

    private NotificationChannelManager() {
    }

    public static final void createNotificationChannelIfNeeded(Context context, String title, String description) {
        // Notification channels exist only from Android O, so earlier versions return without
        // doing anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("8787", title, NotificationManager.IMPORTANCE_LOW);
            NotificationManager notificationManager = ContextCompat.getSystemService(context, NotificationManager.class);
            // If the system service cannot be obtained, no channel is created and the description
            // is never set.
            if (notificationManager != null) {
                notificationChannel.setDescription(description);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }
}
