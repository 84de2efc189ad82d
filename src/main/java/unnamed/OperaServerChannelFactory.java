package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.opera.android.gcm.PushNotificationService;

import java.util.Map;

/**
 * Handles the data messages of the Opera push server channel: each message becomes a new-push
 * intent for PushNotificationService, its data as string extras. An "origin" value that is a
 * number is kept as the int the service reads.
 */
public final class OperaServerChannelFactory implements RequestFilter {
    public final Context context;

    public OperaServerChannelFactory(Context context) {
        this.context = context;
    }

    @Override
    public final boolean accept(String messageId, Map<String, String> data) {
        if (data == null || data.isEmpty()) {
            return false;
        }
        Bundle extras = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            extras.putString(entry.getKey(), entry.getValue());
        }
        String origin = data.get("origin");
        if (origin != null) {
            try {
                extras.putInt("origin", Integer.parseInt(origin));
            } catch (NumberFormatException ignored) {
                extras.remove("origin");
            }
        }
        Intent intent = new Intent("com.opera.android.gcm.NEW_PUSH_NOTIFICATION").putExtras(extras);
        PushNotificationService.startService(context, intent);
        return true;
    }
}
