// Stand-in for the attribution SDK's logger: errors go to the Android log unless the
// "disableLogs" property is set.
package com.vellatec;

import android.util.Log;

public class AFLogger {
    private static final String TAG = "AppsFlyer";

    public static void afErrorLog(String message, Throwable error) {
        if (AppsFlyerProperties.getInstance().getBoolean("disableLogs", false)) return;
        Log.e(TAG, String.valueOf(message), error);
    }
}
