/*
 * Router action that first turns a deferred intent's notification extras into a
 * NotificationRequest and can report how long ago the intent was created, then delivers the intent
 * when the intent says it should be delivered.
 */
package com.opera.android;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.SystemClock;

import unnamed.DeferredIntent;
import unnamed.NotificationFactory;
import unnamed.NotificationRequest;
import unnamed.TaskExecutor;
import com.opera.android.settings.SettingsManager;

public final class NotificationTask
implements IntentRouter.Action {
    public final IntentRouter router;
    public final DeferredIntent intent;

    public NotificationTask(IntentRouter intentRouter, DeferredIntent deferredIntent) {
        this.router = intentRouter;
        this.intent = deferredIntent;
    }

    @Override
    public final void execute() {
        Context context = this.router.context;
        TaskExecutor settings = this.router.settings;
        DeferredIntent intent = this.intent;
        BaseBundle extras = intent.extras;
        if (extras != null && extras.containsKey("notification_type")) {
            NotificationFactory notificationFactory = new NotificationFactory(context, settings);
            try {
                Bundle bundle = intent.extras;
                boolean fallback = false;
                NotificationRequest notificationRequest = notificationFactory.create(context, bundle, false);
                if (notificationRequest.reportStats) {
                    // Uptime since intent.createdAt: created at 10000 ms and run at 10250 ms gives
                    // 250.
                    long elapsed = SystemClock.uptimeMillis() - intent.createdAt;
                    // notShown is true only when showState is 0, since fallback stays false.
                    boolean notShown = notificationRequest.showState == 0 ? true : fallback;
                    notificationRequest.reportShown(elapsed, notShown);
                }
            }
            catch (IllegalArgumentException illegalArgumentException) {
                // Malformed notification extras are ignored.
            }
        }
        if (intent.shouldDeliver(context)) {
            intent.deliver(context);
        }
    }
}
