package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts one activity for a result under its request code, and is handed that result
 * (EditProfileResultHandler refreshes the account after it).
 */
public class ActivityLaunchHandler {
    public final Class<? extends Activity> activityClass;
    public final int requestCode;

    public ActivityLaunchHandler(Class<? extends Activity> activityClass, int requestCode) {
        this.activityClass = activityClass;
        this.requestCode = requestCode;
    }

    /** The started activity's result; nothing to do here. */
    public void handleResult(int requestCode, int resultCode, Intent data) {
    }
}
