package unnamed;

import android.app.Activity;

import java.util.function.Predicate;

/**
 * Which activities, by kind, a lifecycle observer follows. Kind 1: the browser's own activity.
 */
public final class LifecycleFilter implements Predicate<Activity> {
    public final int kind;

    public LifecycleFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Activity activity) {
        switch (kind) {
            case 1:
                return activity instanceof com.opera.android.BrowserActivity;
            default:
                throw new IllegalArgumentException("Unknown filter kind " + kind);
        }
    }
}
