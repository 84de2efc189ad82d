/*
 * Runs one of two actions on a BrowserActivity, chosen by the action code. Code 0 performs the
 * activity's deferred action; any other code appends a placeholder suggested site to the manager's
 * store and then notifies its listener.
 */
package unnamed;

import com.opera.android.BrowserActivity;
import com.opera.android.suggested_sites.SuggestedSitesManager;

import java.util.Date;
import java.util.List;
import java.util.Random;

public final class BrowserTaskRunnable implements Runnable {
    public final int action;
    public final BrowserActivity activity;

    public BrowserTaskRunnable(BrowserActivity browserActivity, int action) {
        this.action = action;
        this.activity = browserActivity;
    }

    @Override
    public final void run() {
        int i = this.action;
        BrowserActivity browserActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = BrowserActivity.INIT_MARKER;
                browserActivity.performDeferredAction();
                return;
            default:
                // The new site is named with the current list size, gets a random link and the
                // current time in milliseconds; the listener call after the add lets observers see
                // the change.
                SuggestedSitesManager manager = browserActivity.getSuggestedSitesManager();
                ((List) manager.siteStore.sites).add(new SuggestedSite(
                    "dummy " + ((List) manager.siteStore.sites).size(),
                    "https://en.wikipedia.org/wiki/" + new Random().nextLong(),
                    new Date().getTime()));
                manager.listener.onSitesChanged();
                return;
        }
    }
}
