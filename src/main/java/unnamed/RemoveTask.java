package unnamed;

import com.opera.android.browser.RecentlyClosedTabs;

/**
 * Deletes the saved state of one recently closed tab (RecentlyClosedTabs.removeAt, by tab id),
 * off the main thread.
 */
public final class RemoveTask implements Runnable {
    public final RecentlyClosedTabs owner;
    public final int tabId;

    public RemoveTask(RecentlyClosedTabs owner, int tabId) {
        this.owner = owner;
        this.tabId = tabId;
    }

    @Override
    public void run() {
        RecentlyClosedTabs.getStateFile(owner.context, tabId).delete();
    }
}
