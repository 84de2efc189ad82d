package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.Callable;

/**
 * Starts the app's messaging service with a received message intent (MessagingIntentHandler) and
 * gives the messaging result code: -1 started, 404 no such service, 401 not allowed, 402 not
 * allowed to start now (which the handler answers by queueing the intent instead).
 */
public final class IntentDispatchCallable implements Callable<Integer> {
    public final Context context;
    public final Intent intent;

    public IntentDispatchCallable(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final Integer call() {
        Intent service = new Intent(intent);
        service.setAction("com.google.firebase.MESSAGING_EVENT");
        service.setPackage(context.getPackageName());
        try {
            return context.startService(service) != null ? -1 : 404;
        } catch (SecurityException e) {
            return 401;
        } catch (IllegalStateException e) {
            return 402;
        }
    }
}
