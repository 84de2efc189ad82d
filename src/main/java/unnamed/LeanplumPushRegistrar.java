package unnamed;

import android.content.Context;

import com.evlefen.LeanplumFirebaseServiceHandler;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Hands the device's push token to the in-app messaging SDK, so that it can send push messages; a
 * token is fetched anew when the SDK's credentials have changed.
 */
public final class LeanplumPushRegistrar {
    public final Context context;
    public final boolean credentialsChanged;

    public LeanplumPushRegistrar(Context context, boolean credentialsChanged) {
        this.context = context;
        this.credentialsChanged = credentialsChanged;
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        if (credentialsChanged) {
            messaging.deleteToken().addOnCompleteListener(task -> register(messaging));
        } else {
            register(messaging);
        }
    }

    private void register(FirebaseMessaging messaging) {
        messaging.getToken().addOnSuccessListener(
                token -> new LeanplumFirebaseServiceHandler().onNewToken(token, context));
    }
}
