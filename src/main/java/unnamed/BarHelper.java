package unnamed;

import com.opera.android.browser.Tab;
import com.opera.android.ui.OmniBarPopup;
import com.opera.android.ui.UiRequestCoordinator;

/**
 * The bottom navigation bar's popup helper (BottomNavigationBar.barHelper): DispatchRunnable4 kind
 * 12 hides the popup that the controller shows over the bar, telling it target as the reason.
 */
public final class BarHelper {
    /** Whatever shows the bar's popup. */
    public interface Controller {
        OmniBarPopup getView();
    }

    public final Controller controller;
    public final UiRequestCoordinator.UiRequest.DismissReason target;

    public BarHelper(Controller controller, UiRequestCoordinator.UiRequest.DismissReason target) {
        this.controller = controller;
        this.target = target;
    }

    /**
     * Called by BottomBarController when the bar shows another tab's state. The popup shown over
     * the bar belongs to no tab, so nothing in it changes with the tab.
     */
    public final void update(Tab tab) {
    }
}
