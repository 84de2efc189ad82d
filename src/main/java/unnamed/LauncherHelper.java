package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Which of the app's launcher entries (com.opera.Opera, or a branded alias such as
 * com.opera.InternetLauncherA) is the one enabled in this install.
 */
public final class LauncherHelper {
    private LauncherHelper() {
    }

    /** The app's enabled launcher activity (or alias), or null when it has none. */
    public static ComponentName getLauncherComponent(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> entries = context.getPackageManager().queryIntentActivities(intent, 0);
        if (entries == null || entries.isEmpty()) {
            return null;
        }
        ActivityInfo info = entries.get(0).activityInfo;
        return new ComponentName(info.packageName, info.name);
    }

    public static ComponentName getDefaultComponent(Context context) {
        return getLauncherComponent(context);
    }
}
