/*
 * Adapts a BrowserActivity to two callbacks. As an omnibar factory it delegates creation to
 * BrowserActivity.createOmniBar with the given toolbar controller. As an action it asks the
 * activity to update its state with true.
 */
package unnamed;

import com.opera.android.BrowserActivity;
import com.opera.android.bar.OmniBar;
import com.opera.android.bar.ToolbarController;

public final class ActivityCallbacks implements ActionHost.Action, OmniBar.BarFactory {
    public final BrowserActivity activity;

    public ActivityCallbacks(BrowserActivity arg) {
        activity = arg;
    }

    @Override
    public final OmniBar create(ToolbarController arg) {
        return BrowserActivity.createOmniBar(activity, arg);
    }

    @Override
    public final void run() {
        int arg = BrowserActivity.stateMarker;
        activity.updateState(true);
    }
}
