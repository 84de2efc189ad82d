package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Stand-in for Google Play services' GcmTaskService (play-services-gcm is not served): a service
 * that runs scheduled tasks. A task-ready start (tag and extras) runs onRunTask off the main
 * thread; an initialize start runs onInitializeTasks. The service stops itself when the last
 * started run ends.
 */
public abstract class GcmTaskServiceBase extends Service {
    public static final String ACTION_TASK_READY = "com.google.android.gms.gcm.ACTION_TASK_READY";
    public static final String SERVICE_ACTION_INITIALIZE = "com.google.android.gms.gcm.SERVICE_ACTION_INITIALIZE";

    /** Runs after an app update or a Play services reset, when scheduled tasks may be lost. */
    public void onInitializeTasks() {
    }

    /** Runs one task; the result is 0 done, 1 reschedule, 2 failed. */
    public abstract int onRunTask(GcmTaskParams params);

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        String action = intent != null ? intent.getAction() : null;
        if (SERVICE_ACTION_INITIALIZE.equals(action)) {
            onInitializeTasks();
            stopSelf(startId);
        } else if (ACTION_TASK_READY.equals(action)) {
            Bundle extras = intent.getBundleExtra("extras");
            final GcmTaskParams params = new GcmTaskParams(intent.getStringExtra("tag"), extras != null ? extras : new Bundle());
            new Thread(() -> {
                try {
                    onRunTask(params);
                } finally {
                    stopSelf(startId);
                }
            }, "GcmTaskService").start();
        } else {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
