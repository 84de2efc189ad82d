/*
 * Runnable that puts the given service into the foreground with the stored notification id and
 * notification, adding the foreground service type when the platform supports it.
 */
package unnamed;

import android.app.Notification;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundNotifier implements Runnable {

    public final SystemForegroundService service;
    public final int notifId;
    public final Notification notif;
    /**
     * The foreground service type from the constructor; ignored below API 29.
     */
    public final int id;

    public ForegroundNotifier(SystemForegroundService service, int notificationId, Notification notification, int foregroundServiceType) {
        this.service = service;
        this.notifId = notificationId;
        this.notif = notification;
        this.id = foregroundServiceType;
    }

    @Override
    public final void run() {
        // The service type argument is only available from API 29 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            service.startForeground(this.notifId, this.notif, this.id);
            return;
        }
        service.startForeground(this.notifId, this.notif);
    }
}
