package unnamed;

import com.opera.android.browser.EmptyTabObserver;
import com.opera.android.browser.TabManager;

import org.chromium.content_public.browser.WebContentsObserver;

/**
 * The four listeners a tab's contents are followed through: the tab's own events, the tab
 * manager's, the web contents' and the contents monitor's attach state. DeferredBrowserTask
 * registers one of each once the tab is ready; each follower overrides the events it needs.
 */
public final class TabContentsBinder {
    private TabContentsBinder() {
    }

    /** Follows the tab. */
    public abstract static class TabCallback extends EmptyTabObserver {
    }

    /** Follows the tab manager. */
    public abstract static class ManagerCallback implements TabManager.Listener {
    }

    /** Follows the tab's web contents. */
    public abstract static class ContentsCallback implements WebContentsObserver {
    }

    /** Follows the contents monitor's visible and enabled states. */
    public abstract static class StateCallback implements BooleanStateListener {
    }
}
