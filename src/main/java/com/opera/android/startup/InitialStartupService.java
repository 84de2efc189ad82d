/*
 * A service kept alive during initial set-up. onStartCommand shows an ongoing notification that
 * opens WelcomeActivity and moves the service to the foreground. onCreate wraps a RunnableTask in
 * a CancelableTask and posts its runnable through FeatureFlags for stage 9. onDestroy sets the
 * task's cancelled flag, removes the pending runnable from FeatureFlags, and then runs it once
 * directly.
 */
package com.opera.android.startup;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.browser.operb.R;

import unnamed.CancelableTask;
import unnamed.CodedText;
import unnamed.FeatureFlags;
import unnamed.NotificationBuilder;
import unnamed.NotificationBuilder2;
import unnamed.RunnableTask;

public class InitialStartupService extends Service {
    public static final int TASK_ID;
    public CancelableTask startupHelper;

    static {
        TASK_ID = 0;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        getApplicationContext();
        this.startupHelper = new CancelableTask(new RunnableTask(this, 27));
        // The set-up is over once the engine has started (stage 9): the user is told and the
        // service stops.
        FeatureFlags.post(9, startupHelper.runnable);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CancelableTask cancelableTask = this.startupHelper;
        cancelableTask.cancelled = true;
        Runnable runnable = cancelableTask.runnable;
        FeatureFlags.clear(runnable);
        runnable.run();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Intent welcomeIntent = new Intent(this, WelcomeActivity.class);
        welcomeIntent.setAction("com.opera.android.startup.ONGOING_NOTIFICATION");
        // The mutability flag must be given explicitly for PendingIntents on apps targeting
        // Android 12 and later. The intent only opens the activity, so it is made immutable.
        PendingIntent activity = PendingIntent.getActivity(this, 0, welcomeIntent, PendingIntent.FLAG_IMMUTABLE);
        NotificationBuilder notificationBuilder =
                NotificationBuilder2.create(true, "other", new CodedText(R.id.startup_ongoing_notification, null))
                        .setContentIntent(activity)
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.icon);
        notificationBuilder.setContentText(
                getString(R.string.start_ongoing_request_notification_text, getString(R.string.app_name_title)));
        // The foreground notification id matches the id given to the notification's CodedText.
        startForeground(R.id.startup_ongoing_notification, notificationBuilder.build());
        // 1 is START_STICKY: if the process is killed, the system recreates the service and calls
        // this method again, possibly with a null intent. The intent is not read here, so a null
        // intent is harmless.
        return 1;
    }
}
