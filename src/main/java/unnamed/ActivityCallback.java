/*
 * Switches the held BrowserActivity to UI mode 1 and then refreshes its UI, each time the intent
 * router reports a result through onResult.
 */
package unnamed;

import com.opera.android.BrowserActivity;
import com.opera.android.IntentRouter;

public final class ActivityCallback implements IntentRouter.Callback2 {

    public final BrowserActivity activity;

    public ActivityCallback(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult() {
        int i = BrowserActivity.INIT_FLAGS;
        BrowserActivity activity = this.activity;
        activity.setUiMode(1);
        activity.refreshUi();
    }
}
