package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.opera.android.OperaApplication;

/**
 * Checks activities make as they start: when the application failed to start, an activity skips
 * its setup and finishes instead of running on a half-initialised application.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** True when the application failed to start; the activity is then finished. */
    public static boolean shouldSkipInit(Activity activity) {
        if (!(activity.getApplication() instanceof OperaApplication)
                || !((OperaApplication) activity.getApplication()).startupFailed) {
            return false;
        }
        if (!activity.isFinishing()) {
            activity.finish();
        }
        return true;
    }

    public static boolean shouldSkipCreate(Activity activity) {
        return shouldSkipInit(activity);
    }

    public static boolean shouldSkipSetup(Activity activity) {
        return shouldSkipInit(activity);
    }

    public static boolean shouldSkipTheme(Activity activity) {
        return shouldSkipInit(activity);
    }

    /** True when the activity was opened to view something from another app, which should get the user back. */
    public static boolean shouldMoveToBack(Activity activity) {
        Intent intent = activity.getIntent();
        return intent != null && Intent.ACTION_VIEW.equals(intent.getAction())
                && (intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0;
    }
}
