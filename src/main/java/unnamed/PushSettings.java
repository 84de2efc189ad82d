package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

/**
 * Whether push messages may be shown: the system must let the app post notifications and, for a
 * named notification channel, that channel must not be switched off. An empty channel id asks for
 * the app as a whole.
 */
public final class PushSettings {
    public final Context context;

    public PushSettings(Context context) {
        this.context = context.getApplicationContext();
    }

    public final boolean isEnabled(String channelId) {
        if (!NotificationManagerCompat.from(this.context).areNotificationsEnabled()) {
            return false;
        }
        if (TextUtils.isEmpty(channelId) || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }
        NotificationManager manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = manager == null ? null : manager.getNotificationChannel(channelId);
        return channel == null || channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
    }
}
