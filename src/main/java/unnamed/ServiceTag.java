package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Names one NotificationService class and starts or stops it. A started service puts itself in the
 * foreground when it is created.
 */
public final class ServiceTag {
    public final Class<? extends NotificationService> serviceClass;

    public ServiceTag(Class<? extends NotificationService> serviceClass) {
        this.serviceClass = serviceClass;
    }

    public final void start(Context context) {
        ForegroundServiceHelper.startForegroundServiceSafely(context, new Intent(context, serviceClass));
    }

    public final void stop(Context context) {
        context.stopService(new Intent(context, serviceClass));
    }
}
