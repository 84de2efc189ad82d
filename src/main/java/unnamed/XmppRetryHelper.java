package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends an upstream push message again after a send error. The stored payload is the message's
 * data as a JSON object; the message goes to the app's sender under its old id.
 */
public final class XmppRetryHelper {
    private XmppRetryHelper() {
    }

    public static void resend(Context context, String messageId, String payload) {
        FirebaseApp app = FirebaseApp.initializeApp(context);
        if (app == null) {
            return;
        }
        String senderId = app.getOptions().getGcmSenderId();
        RemoteMessage.Builder message = new RemoteMessage.Builder(senderId + "@fcm.googleapis.com")
                .setMessageId(messageId);
        try {
            JSONObject data = new JSONObject(payload);
            for (Iterator<String> keys = data.keys(); keys.hasNext();) {
                String key = keys.next();
                message.addData(key, data.getString(key));
            }
        } catch (JSONException e) {
            // A payload that is not a data object cannot be sent again.
            return;
        }
        FirebaseMessaging.getInstance().send(message.build());
    }
}
