/*
 * Turns a push message's data map into a Bundle of notification extras and starts
 * PushNotificationService with it. The notification opens the message's url, or a default browser
 * view when no url is given.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.opera.android.gcm.PushNotificationService;

import java.util.Map;

public final class PushNotificationHandler implements PushMessageHandler
{

    @Override
    public final boolean handle(Context context, String messageId, Map<String, String> data)
    {
        String title;
        Bundle extras = new Bundle();
        extras.putInt("notification_type", 0);
        // The id is messageId.hashCode(), so the same message id always maps to the same
        // notification id; a null messageId throws NullPointerException.
        extras.putInt("id", messageId.hashCode());
        extras.putInt("origin", 3);
        extras.putString("title", data.get("title"));
        extras.putString("text", data.get("text"));
        // The local named title holds the url to open; a missing or empty url falls back to the
        // default browser view.
        title = data.get("url");
        if (TextUtils.isEmpty(title))
            title = "ofa://ui/default_browser_view";
        extras.putInt("notification_action_type", 1);
        extras.putString("action_open_url", title);
        int serviceRequestCode = PushNotificationService.REQUEST_CODE;
        Intent pushNotificationServiceIntent = new Intent("com.opera.android.gcm.NEW_PUSH_NOTIFICATION").setClass(context, PushNotificationService.class);
        if (!extras.isEmpty()) {
            pushNotificationServiceIntent.putExtras(extras);
        }
        PushNotificationService.startService(context, pushNotificationServiceIntent);
        // Reports every message as handled.
        return true;
    }
}
