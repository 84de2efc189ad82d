/*
 * Supplies one of two values from the BrowserActivity inside an ActivityHolder, chosen by kind.
 * Kind 0 returns the activity's StartupTask, creating and storing it on first use. Any other kind
 * returns the activity's nightModeScheduler.
 */
package unnamed;

import com.opera.android.BrowserActivity;
import com.opera.android.BrowserActivity.ActivityHolder;
import com.opera.android.StartupTask;

public final class ActivityFieldSupplier implements Supplier2, Provider4 {
    public final ActivityHolder activity;
    public final int kind;

    public ActivityFieldSupplier(ActivityHolder activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object get() {
        ActivityHolder holder = this.activity;
        switch (this.kind) {
            case 0: {
                holder.getClass();
                int n = BrowserActivity.INIT_MARKER;
                BrowserActivity browserActivity = holder.activity;
                // The task is stored on the activity, so later kind 0 calls return that same
                // instance instead of a new one.
                if (browserActivity.startupTask == null) {
                    browserActivity.startupTask = new StartupTask();
                }
                return browserActivity.startupTask;
            }
            default: {
                return holder.activity.nightModeScheduler;
            }
        }
    }
}
