package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * What a push notification carries back to the app when tapped: its arguments (data, which the
 * request fills with every argument and the notification type), delivered to the app's launch
 * activity.
 */
public class NotificationPayload {
    public Bundle data;

    public NotificationPayload() {
    }

    public NotificationPayload(Bundle data) {
        this.data = data;
    }

    /** Opens the app with data as extras; null when the app has no launch activity. */
    public PendingIntent getContentIntent(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return null;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int requestCode = 0;
        if (data != null) {
            intent.putExtras(data);
            requestCode = data.getInt("id", 0);
        }
        return PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
