/*
 * Closes every private tab when the close-all broadcast carries an int equal to the secret kept in
 * the "private_tabs_receiver" preferences. A static dirty flag marks the secret for replacement;
 * onReceive and SecretClearTask both check it under one shared lock and call resetSecret, which
 * stores a new value and clears the flag. In onReceive this check runs before the stored secret is
 * read.
 */
package com.opera.android.browser;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.BaseBundle;
import android.text.TextUtils;

import java.security.SecureRandom;
import java.util.Random;

import unnamed.AppServices;
import androidx.fragment.app.FragmentActivity;
import unnamed.EventBus;
import unnamed.PrivateTabsClosedEvent;

/**
 * Closes all private tabs when a broadcast carrying the stored secret arrives.
 */
public class PrivateTabsBroadcastReceiver extends BroadcastReceiver {
    /**
     * Shared by the receiver and the background task so that the dirty check and the reset happen
     * as one step.
     */
    public static final Object lock = new Object();

    public static boolean secretDirty;
    public static Random secretGenerator;
    private static final SecureRandom secretRandom = new SecureRandom();

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!TextUtils.equals(action, "com.opera.android.ACTION_CLOSE_ALL_PRIVATE_TABS")) {
            return;
        }

        BaseBundle bundle = intent.getExtras();
        if (bundle != null) {
            int dataSecret = bundle.getInt("com.opera.android.ARGUMENT", 0);
            synchronized (lock) {
                if (secretDirty) {
                    resetSecret(context);
                }
            }
            // Because a pending reset has just run above, a broadcast carrying the value from
            // before that reset no longer matches.
            int secret = context.getSharedPreferences("private_tabs_receiver", Context.MODE_PRIVATE)
                    .getInt("secret", 0);
            if (dataSecret == secret) {
                // On a match the tabs are closed first, then listeners are told through the event
                // bus, then the notification is removed.
                AppServices.getInstance().closePrivateTabs();
                EventBus.post(new PrivateTabsClosedEvent());

                PrivateTabsNotifier.cancelNotification(context);
            }
        }
    }

    /**
     * Callers hold lock. The new value is the old one plus a random int, wrapping on int overflow.
     */
    public static void resetSecret(Context context) {
        SharedPreferences data = context.getSharedPreferences("private_tabs_receiver", Context.MODE_PRIVATE);

        int secret = data.getInt("secret", 0) + secretRandom.nextInt();
        secretDirty = false;
        // apply updates the in-memory preferences at once and writes the file later, so the read
        // in onReceive right after a reset already sees the new value.
        context.getSharedPreferences("private_tabs_receiver", Context.MODE_PRIVATE).edit()
            .putInt("secret", secret)
            .apply();
    }

    // Resets the secret in the background if it is dirty
    public static final class SecretClearTask extends AsyncTask<Void, Void, Void> {
        @SuppressLint("StaticFieldLeak")
        public final Context context;

        public SecretClearTask(FragmentActivity dialog) {
            // Only the application context is kept, so the task holds no reference to the activity
            // while it runs.
            this.context = dialog.getApplicationContext();
        }

        @Override
        public final Void doInBackground(Void[] params) {
            synchronized (lock) {
                if (secretDirty) {
                    resetSecret(context);
                }
            }
            return null;
        }
    }
}
