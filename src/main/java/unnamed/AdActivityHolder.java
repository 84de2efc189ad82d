package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The activity the audience-network ad requests last ran in (FacebookAdProvider.FacebookRequest sets it before a
 * load), held weakly so a pending request does not keep a finished activity alive.
 */
public final class AdActivityHolder {
    private static WeakReference<Activity> activityRef = new WeakReference<>(null);

    private AdActivityHolder() {
    }

    public static synchronized void set(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }
}
