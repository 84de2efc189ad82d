/*
 * Turns app-start, boot, package-replaced and its own delayed-sync broadcasts into OspSync pings
 * or sync requests, but only while OspSync is enabled. A package replacement cancels any running
 * sync and arms an alarm that sends the delayed-sync broadcast 10 seconds later. That broadcast's
 * ui-sync flag and optional subject id decide between a subject sync, a plain sync or a ping.
 */
package com.opera.android.analytics;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import unnamed.AppEvent;
import unnamed.IntentUtils;
import unnamed.OspSync;

public class OSPPingReceiver extends BroadcastReceiver {
    public static final HashSet<String> ACTIONS =
            new HashSet<>(Arrays.asList(
                    "com.opera.android.action.APP_START",
                    "android.intent.action.BOOT_COMPLETED",
                    "android.intent.action.MY_PACKAGE_REPLACED",
                    "com.opera.android.DELAYED_SYNC"));

    public static void scheduleDelayedSync(Context context, AppEvent subject, boolean uiSync) {
        AlarmManager alarmManager =
                ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // The explicit class and package send this broadcast only to this receiver.
        Intent delayedIntent =
                new Intent("com.opera.android.DELAYED_SYNC")
                        .setClass(context, OSPPingReceiver.class)
                        .setPackage(context.getPackageName())
                        .putExtra("ui-sync", uiSync);
        if (subject != null) {
            // The subject is stored as an int id, and onReceive reads it back with -1 as the
            // default.
            delayedIntent.putExtra("subject", subject.subject);
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, and setting the alarm again with it replaces the earlier alarm, so only the
        // latest delayed sync stays pending.
        PendingIntent broadcast =
                PendingIntent.getBroadcast(
                        context,
                        0,
                        delayedIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                );

        long elapsedRealtime = SystemClock.elapsedRealtime();
        // ELAPSED_REALTIME does not wake the device, so the broadcast comes at 10 seconds or at
        // the next wake-up after that.
        alarmManager.set(
                AlarmManager.ELAPSED_REALTIME,
                elapsedRealtime + TimeUnit.SECONDS.toMillis(10),
                broadcast
        );
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        if (intent == null) {
            return;
        }

        String action = intent.getAction();

        if (!ACTIONS.contains(action)) {
            return;
        }

        Context appContext = context.getApplicationContext();
        if (!OspSync.isEnabled(appContext)) {
            return;
        }

        if ("android.intent.action.MY_PACKAGE_REPLACED".equals(action)) {
            ContentResolver.cancelSync(OspSync.getAccount(context), OspSync.getAuthority(context));
            scheduleDelayedSync(context, null, false);
        } else if ("com.opera.android.DELAYED_SYNC".equals(action)) {
            IntentUtils.sanitizeExtras(intent);
            Bundle extras = intent.getExtras();
            // Missing extras, or a missing key, count as a UI sync. For example, the
            // package-replaced path schedules a null subject with uiSync false, which ends in
            // ping(context, false).
            boolean uiSync =
                    extras == null
                            || extras.getBoolean("ui-sync", true);
            AppEvent subject = null;
            if (extras != null) {
                subject = AppEvent.fromId(extras.getInt("subject", -1));
            }

            if (subject != null) {
                OspSync.requestSync(context, subject, false);
            } else if (uiSync) {
                OspSync.requestSync(context, null, false);
            } else {
                OspSync.ping(context, false);
            }
        } else {
            // Boot ends in a ping without event logging; only app start logs.
            boolean logEvent = "com.opera.android.action.APP_START".equals(action);
            OspSync.ping(appContext, logEvent);
        }
    }
}
