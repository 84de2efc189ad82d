package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts one activity for a result under its request code, as the other headless requests do
 * (BaseActivityResult), and is handed that result (EditProfileResultHandler refreshes the account
 * after it).
 */
public class ActivityLaunchHandler extends BaseActivityResult {
    public ActivityLaunchHandler(Class<? extends Activity> activityClass, int requestCode) {
        super(activityClass, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handleResult(requestCode, resultCode, data);
    }

    /** The started activity's result; nothing to do here. */
    public void handleResult(int requestCode, int resultCode, Intent data) {
    }
}
