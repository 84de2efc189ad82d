/*
 * On the app-start action or device boot, checks a private preference flag. If the flag shows an
 * offline pages migration is still active, it calls start on MigrationService's ServiceTag with
 * the receiving context.
 */
package com.opera.android.readlater;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class MigrationBroadcastReceiver extends BroadcastReceiver
{
    public static final int flags;

    static
    {
        flags = 0;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent)
    {
        // A null intent is ignored.
        if (intent == null)
        {
            return;
        }

        if ("com.opera.android.action.APP_START".equals(intent.getAction())
                || Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()))
        {

            final SharedPreferences preferences = context
                    .getSharedPreferences("offline-pages-migration-service",
                            Context.MODE_PRIVATE);

            // The flag defaults to false, so nothing starts unless it was stored as true.
            if (preferences.getBoolean("active", false))
            {
                MigrationService.logger.start(context);
            }
        }
    }
}
