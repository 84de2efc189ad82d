/*
 * Runs only as a started service (binding returns null) and cancels the private tabs notification,
 * then stops itself, when the task it belongs to is removed.
 */
package com.opera.android.browser;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.IntentUtils;

/**
 * Cancels the private tabs notification when its task is removed.
 */
public class PrivateTabsNotificationService extends Service {
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Not sticky: onStartCommand does no work of its own, and the system won't restart the
        // service after killing it.
        return Service.START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onTaskRemoved(Intent intent) {
        // Only a removed task whose intent targets the app's launch component counts; other tasks
        // leave the notification in place.
        if (intent != null && IntentUtils.getLaunchComponent(this).equals(intent.getComponent())) {
            PrivateTabsNotifier.cancelNotification(this);
            stopSelf();
        }
    }
}
