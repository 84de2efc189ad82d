package unnamed;

import com.opera.android.browser.RecentlyClosedTabs;

import java.io.File;

/**
 * Deletes the saved states of all recently closed tabs (RecentlyClosedTabs.clearRecentlyClosed,
 * the only maker, passes kind 12), off the main thread.
 */
public final class ClearAllTask implements Runnable {
    public final RecentlyClosedTabs owner;
    public final int kind;

    public ClearAllTask(RecentlyClosedTabs owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        File[] files = RecentlyClosedTabs.getStateFile(owner.context, 0).getParentFile().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
