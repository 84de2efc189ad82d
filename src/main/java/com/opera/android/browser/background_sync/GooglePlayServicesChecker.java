/*
 * Tells native code whether background sync should be turned off by asking Google Play services if
 * they are available on this device, and records the answer as a boolean metric before returning
 * its inverse.
 */
package com.opera.android.browser.background_sync;

import android.content.Context;

import org.chromium.base.annotations.CalledByNative;

import unnamed.AppContextHolder;
import unnamed.DrawableUtils2;
import com.google.android.gms.common.GoogleApiAvailability;

public final class GooglePlayServicesChecker
{
    @CalledByNative
    public static boolean shouldDisableBackgroundSync()
    {
        Context context = AppContextHolder.context;
        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        // Zero is ConnectionResult.SUCCESS; any other result code counts as unavailable and
        // disables background sync.
        boolean isAvailable = result == 0;
        DrawableUtils2.recordBoolean("BackgroundSync.LaunchTask.PlayServicesAvailable", isAvailable);
        return !isAvailable;
    }
}
