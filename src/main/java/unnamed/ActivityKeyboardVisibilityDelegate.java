package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The keyboard visibility delegate of one activity's window; it holds the activity weakly so it
 * does not keep it alive.
 */
public final class ActivityKeyboardVisibilityDelegate extends KeyboardVisibilityDelegate {
    public final WeakReference<Activity> activityRef;

    public ActivityKeyboardVisibilityDelegate(WeakReference<Activity> activityRef) {
        this.activityRef = activityRef;
    }
}
