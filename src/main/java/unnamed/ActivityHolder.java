/*
 * Wraps an Activity that must not be null; a null argument fails here with NullPointerException
 * rather than at later use.
 */
package unnamed;

import android.app.Activity;

public final class ActivityHolder {

    public final Activity activity;

    public ActivityHolder(Activity activity) {
        if (activity == null) {
            throw new NullPointerException("Activity must not be null");
        }
        this.activity = activity;
    }
}
