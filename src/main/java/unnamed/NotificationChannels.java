package unnamed;

import android.app.NotificationChannel;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

/** The app's notification channels and groups ({@link NotificationGroupRegistry}). */
public final class NotificationChannels extends NotificationGroupRegistry {

    /** Registers the channel id, named by nameRes, with the system (API 26 and later). */
    public static void create(Context context, String id, int nameRes, int importance) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationChannel channel = new NotificationChannel(id, context.getString(nameRes), importance);
        NotificationManagerCompat.from(context).createNotificationChannel(channel);
    }
}
