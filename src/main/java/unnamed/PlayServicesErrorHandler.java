/*
 * Handler that, on message 1, checks services availability and shows an error notification for a
 * few status codes. When a resolution intent exists, the notification carries a PendingIntent for
 * it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressLint({"HandlerLeak"})
public final class PlayServicesErrorHandler extends com.google.android.gms.internal.base.zau {
    public final ServicesAvailability availability;
    public final Context context;

    public PlayServicesErrorHandler(ServicesAvailability servicesAvailability, Context appContext) {
        // Uses the calling thread's Looper, or the main Looper on a thread that has none.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.availability = servicesAvailability;
        // Keeping the application context avoids holding a shorter-lived context passed in by the
        // caller.
        this.context = appContext.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        boolean resolvable;
        int i = message.what;
        if (i != 1) {
            // Any other message is ignored.
            return;
        }
        ServicesAvailability servicesAvailability = this.availability;
        Context appContext = this.context;
        int status = servicesAvailability.checkAvailability(appContext);
        AtomicBoolean atomicBoolean = GmsAvailability.checkedGms;
        // Only these status codes get an error notification.
        if (status != 1 && status != 2 && status != 3 && status != 9) {
            resolvable = false;
        } else {
            resolvable = true;
        }
        if (resolvable) {
            Intent intent = servicesAvailability.getResolutionIntent(appContext, "n", status);
            // A null resolution intent still shows the notification, only without a PendingIntent.
            servicesAvailability.showErrorNotification(appContext, status, intent == null ? null : PendingIntent.getActivity(appContext, 0, intent, 201326592));
        }
    }
}
