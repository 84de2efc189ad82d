package unnamed;

import com.opera.android.browser.BrowserTab;

/**
 * Runs the history move a history menu queued on its tab (BrowserTab.goToOffset), unless a later
 * move has replaced it by then.
 */
public final class HistoryCallback implements Runnable {
    public final BrowserTab tab;
    public final int offset;

    public HistoryCallback(BrowserTab tab, int offset) {
        this.tab = tab;
        this.offset = offset;
    }

    @Override
    public final void run() {
        BrowserTab.PendingLoad pending = this.tab.pendingLoad;
        if (pending != null && pending.offset == this.offset) {
            pending.execute();
        }
    }
}
