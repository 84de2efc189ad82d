package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Bookmark synchronisation as its update tasks see it: the bookmarks it works on, the items and
 * parent folders queued for update, and the listeners told about each step through report().
 */
public final class BookmarkSync {
    public final Object bookmarks;
    public final List pendingItems = new ArrayList();
    public final List pendingFolders = new ArrayList();
    public final List<Listener> listeners = new ArrayList<>();

    public BookmarkSync(Object bookmarks) {
        this.bookmarks = bookmarks;
    }

    /** Told about each step of a sync. */
    public interface Listener {
        void onSyncEvent(int event, int progress, Object item, Long startTime, Long endTime, Object folder, Object error);
    }

    /** Passes a sync step (event code, progress percentage and whatever details it has) to every listener. */
    public final void report(int event, int progress, Object item, Long startTime, Long endTime, Object folder, Object error) {
        for (Listener listener : new ArrayList<>(this.listeners)) {
            listener.onSyncEvent(event, progress, item, startTime, endTime, folder, error);
        }
    }
}
