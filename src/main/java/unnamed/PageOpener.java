package unnamed;

import androidx.fragment.app.Fragment;

import com.opera.android.BrowserActivity;
import com.opera.android.FragmentRequest;

/**
 * Opens a page (a full-screen fragment) of the browser activity, as IntentRouter.OpenPageAction
 * does once the overlays are closed and the fragment area is prepared.
 */
public final class PageOpener {
    /** The page to open: makes its fragment. */
    public interface Target {
        Fragment createFragment();
    }

    public final BrowserActivity activity;

    public PageOpener(BrowserActivity activity) {
        this.activity = activity;
    }

    /** Shows the target's fragment; no target opens nothing. */
    public final void open(Target target) {
        if (target == null) {
            return;
        }
        activity.uiRequestCoordinator.showFragment(FragmentRequest.forFragmentWithId(target.createFragment(), 4099));
    }
}
