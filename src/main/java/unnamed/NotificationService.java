package unnamed;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A started service that runs in the foreground under a notification while it lives. Its tag is
 * what starts and stops it (start(context), stop(context)).
 */
public abstract class NotificationService extends Service {
    public final ServiceTag tag;

    public NotificationService(ServiceTag tag) {
        this.tag = tag;
    }

    /** Puts the service in the foreground under notification id. */
    public final void showForegroundNotification(int id, Notification notification) {
        startForeground(id, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }
}
