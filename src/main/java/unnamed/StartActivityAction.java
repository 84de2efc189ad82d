/*
 * Starts the stored intent for a result with request code 2 on the host when executed; a null
 * intent does nothing.
 */
package unnamed;

import android.content.Intent;

public final class StartActivityAction extends PendingAction {
    public final Intent intent;
    public final LifecycleFragmentHost activity;

    public StartActivityAction(Intent intent, LifecycleFragmentHost activity) {
        this.intent = intent;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        if (intent != null) {
            activity.startActivityForResult(intent, 2);
        }
    }
}
