package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.opera.android.gcm.PushNotificationService;

import java.util.Map;

/**
 * Handles the data messages of the Opera push server channel: each message becomes a new-push
 * intent for PushNotificationService, its data as string extras. The values the service reads as
 * ints (origin, type, action type, id, show state, visibility) are kept as ints when they are
 * numbers; one that is not is left out.
 */
public final class OperaServerChannelFactory implements RequestFilter {
    private static final String[] INT_KEYS = {
            "origin", "notification_type", "notification_action_type", "id", "show_state", "visibility"};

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
        for (String key : INT_KEYS) {
            String value = data.get(key);
            if (value != null) {
                try {
                    extras.putInt(key, Integer.parseInt(value));
                } catch (NumberFormatException ignored) {
                    extras.remove(key);
                }
            }
        }
        Intent intent = new Intent("com.opera.android.gcm.NEW_PUSH_NOTIFICATION").putExtras(extras);
        PushNotificationService.startService(context, intent);
        return true;
    }
}
