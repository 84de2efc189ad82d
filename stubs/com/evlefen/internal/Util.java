// Stand-in for the in-app messaging SDK's utilities.
package com.evlefen.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class Util {
    /** The app's label, as the launcher shows it. */
    public static String getApplicationName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = context.getPackageManager().getApplicationLabel(info);
        return label == null ? context.getPackageName() : label.toString();
    }
}
