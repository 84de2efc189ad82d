/*
 * Handles push messages whose id is one of two shake-and-win ids, and returns false for any other
 * message. For a match it builds a notification bundle from the title, message and optional link.
 * It then starts PushNotificationService with that bundle and returns true.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.opera.android.gcm.PushNotificationService;

import java.util.Map;

public final class ShakeWinPushHandler implements PushMessageHandler {
    @Override
    public final boolean handle(Context context, String messageId, Map<String, String> data) {
        String id = data.get("id");
        boolean matches = true;
        // A missing id counts as no match.
        if (id == null || (!id.equals("sw-mission-accomplished") && !id.equals("sw-free-shake"))) {
            matches = false;
        }
        if (!matches) {
            return false;
        }
        String title = data.get("title");
        String message = data.get("message");
        String link = data.get("link");
        Bundle bundle = new Bundle();
        // The notification id is derived from the message id's hash, so the same message id always
        // maps to the same notification id.
        bundle.putInt("id", messageId.hashCode());
        bundle.putInt("origin", 4);
        bundle.putInt("notification_type", 7);
        bundle.putString("title", title);
        bundle.putString("text", message);
        bundle.putInt("notification_action_type", 1);
        String shakeUrl = "ofa://ui/shake_and_win";
        bundle.putString("action_open_url", !TextUtils.isEmpty(link) ? Uri.parse(shakeUrl).buildUpon().appendQueryParameter("path", link).build().toString() : shakeUrl);
        Intent intent = new Intent("com.opera.android.gcm.NEW_PUSH_NOTIFICATION")
                .setClass(context, PushNotificationService.class);
        // The bundle always holds entries at this point, so the extras are always attached.
        if (!bundle.isEmpty()) {
            intent.putExtras(bundle);
        }
        PushNotificationService.startService(context, intent);
        return true;
    }
}
