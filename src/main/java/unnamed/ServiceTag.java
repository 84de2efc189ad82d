package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Names one NotificationService class and starts or stops it. A started service puts itself in the
 * foreground when it is created.
 */
public final class ServiceTag {
    public final Class<? extends NotificationService> serviceClass;
    /** 0 before any request, 1 after start(), 3 after stop(): a service created after stop() skips its setup. */
    public volatile int state;

    public ServiceTag(Class<? extends NotificationService> serviceClass) {
        this.serviceClass = serviceClass;
    }

    public final void start(Context context) {
        state = 1;
        ForegroundServiceHelper.startForegroundServiceSafely(context, new Intent(context, serviceClass));
    }

    public final void stop(Context context) {
        state = 3;
        context.stopService(new Intent(context, serviceClass));
    }
}
