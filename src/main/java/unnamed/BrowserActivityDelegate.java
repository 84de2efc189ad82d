/*
 * Adapts one object to several callback interfaces by forwarding to static BrowserActivity
 * methods: create builds an OmniBar for the given toolbar controller, and run performs the
 * activity's action.
 */
package unnamed;

import com.opera.android.BrowserActivity;
import com.opera.android.bar.OmniBar;
import com.opera.android.bar.ToolbarController;

import org.chromium.content.browser.selection.SelectionPopupControllerImpl;

public final class BrowserActivityDelegate implements OmniBar.BarFactory, ActivityHooks.Action, TabMenuSource.TabNavigationProvider, SelectionPopupControllerImpl.a
{
    /**
     * Must be a BrowserActivity; both methods cast it and throw ClassCastException otherwise.
     */
    public final Object target;

    public BrowserActivityDelegate(Object target) {
        this.target = target;
    }

    @Override
    public OmniBar create(ToolbarController controller) {
        return BrowserActivity.createBar((BrowserActivity) target, controller);
    }

    @Override
    public void run() {
        BrowserActivity.performAction((BrowserActivity) target);
    }
}
