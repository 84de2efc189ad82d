package com.opera.android.downloads;

import android.app.Notification;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.IBinder;

import com.opera.android.OperaApplication;
import com.opera.android.utilities.MainThread;
import com.opera.api.Callback;

import unnamed.DownloadNetworkCallback;

/**
 * Keeps the application running while downloads are active. Started to resume, it resumes the
 * downloads that wait for the network and watches the connection: when it is lost, the running
 * downloads are paused to go on once it is back.
 */
public class DownloadService extends Service {
    private static final String EXTRA_RESUME = "resume";

    public final ServiceBinder binder = new ServiceBinder();
    public DownloadNetworkCallback networkCallback;

    /** Hands the service itself to whoever binds it. */
    public final class ServiceBinder extends Binder {
        public final DownloadService outer = DownloadService.this;
    }

    /** Shows the downloads' notification as the service's foreground notification. */
    public static final class NotificationCallback implements Callback<Notification> {
        public final DownloadService service;
        public final int notificationId;

        public NotificationCallback(DownloadService service, int notificationId) {
            this.service = service;
            this.notificationId = notificationId;
        }

        @Override
        public void onResult2(Notification notification) {
            service.startForeground(notificationId, notification);
        }
    }

    public static void start(Context context, boolean resume) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(EXTRA_RESUME, resume);
        context.startService(intent);
    }

    /** Whether the service may run at all: only while downloads need it. */
    public static void setEnabled(Context context, boolean enabled) {
        context.getPackageManager().setComponentEnabledSetting(
                new ComponentName(context, DownloadService.class),
                enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                        : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
        if (!enabled) {
            context.stopService(new Intent(context, DownloadService.class));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getBooleanExtra(EXTRA_RESUME, false)) {
            MainThread.post(new ConnectivityResumer(binder));
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** The connection is gone: running downloads pause and wait for it to come back. */
    public void onConnectionLost() {
        DownloadManager2 manager = ((OperaApplication) getApplicationContext()).getTabManager().downloadManager;
        for (DownloadItem2 download : manager.getDownloads()) {
            if (download.isRunning()) {
                download.pause();
                download.resumeWhenOnline = true;
            }
        }
        DownloadJobService.scheduleResume(this, true);
    }

    @Override
    public void onDestroy() {
        if (networkCallback != null) {
            ConnectivityManager conman = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (conman != null) {
                conman.unregisterNetworkCallback(networkCallback);
            }
            networkCallback = null;
        }
        super.onDestroy();
    }
}
