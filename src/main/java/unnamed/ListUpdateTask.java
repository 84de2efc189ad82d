/*
 * Progress listener for a bookmark sync update that reports to a BookmarkSync. onStart adds the
 * items and parent folders to the sync's pending collections and reports code 5 with the
 * timestamp. onProgress reports code 6 with the progress value. onComplete runs a copy of the task
 * through SyncTaskRunner with updateOnly set. That copy's own onComplete returns at once, so the
 * chain stops after one repeat.
 */
package unnamed;

import java.util.List;

public final class ListUpdateTask implements ProgressListener {
    public final BookmarkSync observer;
    public final List itemsToUpdate;
    public final List parentFoldersToUpdate;
    public final long updateTimeStamp;
    public final boolean updateOnly;
    public final List observersToNotify;

    public ListUpdateTask(BookmarkSync observer, List itemsToUpdate, List parentFoldersToUpdate, long updateTimeStamp, boolean updateOnly, List observersToNotify) {
        this.observer = observer;
        this.itemsToUpdate = itemsToUpdate;
        this.parentFoldersToUpdate = parentFoldersToUpdate;
        this.updateTimeStamp = updateTimeStamp;
        this.updateOnly = updateOnly;
        this.observersToNotify = observersToNotify;
    }

    @Override
    public final void onComplete() {
        if (this.updateOnly) {
            return;
        }
        List list = this.observersToNotify;
        BookmarkSync sync = this.observer;
        sync.bookmarks.getClass();
        SyncTaskRunner.instance.get().run(list, new ListUpdateTask(sync, this.itemsToUpdate, this.parentFoldersToUpdate, this.updateTimeStamp, true, list));
    }

    @Override
    public final void onProgress(int i) {
        this.observer.report(6, i, null, null, null, null, null);
    }

    @Override
    public final void onStart() {
        BookmarkSync sync = this.observer;
        // The pending collections are added to, not replaced, so earlier pending entries stay.
        sync.pendingItems.addAll(this.itemsToUpdate);
        sync.pendingFolders.addAll(this.parentFoldersToUpdate);
        long timeStamp = this.updateTimeStamp;
        sync.report(5, 0, null, timeStamp, timeStamp, null, null);
    }
}
