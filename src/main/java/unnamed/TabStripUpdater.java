/*
 * Listens for reload tracker changes on the browser activity. Each change passes the tracker's
 * state and current reasons to the activity's reload observer, then, if there is at least one
 * reason whose source is set, asks the app services to handle that first source.
 */
package unnamed;

import com.opera.android.BrowserActivity;

import java.util.List;

public final class TabStripUpdater implements ReloadTracker.Listener {
    public final BrowserActivity activity;

    public TabStripUpdater(BrowserActivity browserActivity) {
        this.activity = browserActivity;
    }

    @Override
    public final void onChanged(boolean changed) {
        BrowserActivity browserActivity = this.activity;
        ReloadTracker reloadTracker = browserActivity.reloadTracker;
        List<ReloadReason2> reasons = reloadTracker.getReasons();
        // The observer is told even when the list is empty, before the early return.
        browserActivity.reloadObserver.onReasonsChanged(reloadTracker.getState(), reasons);
        if (reasons.isEmpty()) {
            return;
        }
        // Only the first reason counts; sources of later reasons are not handled.
        ReloadSource source = reasons.get(0).source;
        if (source != null) {
            AppServices.get().handleReload(source);
        }
    }
}
