/*
 * Runs when the bookmark storage has loaded. It clears pendingAction so teardown no longer tries
 * to dequeue it, and pushes a root entry and restores the view if the back stack is empty. It then
 * registers the adapter with storage and marks the selector dirty, so both must already be set.
 */
package com.opera.android.bookmarks;

public final class ControllerRefresher implements Runnable {
    public final BookmarkListPresenter controller;

    public ControllerRefresher(BookmarkListPresenter controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        BookmarkListPresenter controller = this.controller;
        controller.pendingAction = null;
        boolean isEmpty = controller.backStack.isEmpty();
        if (isEmpty) {
            BookmarkModel bookmarkManager = controller.bookmarkManager;
            BookmarkFolderEntry root = ((BookmarkStorage) bookmarkManager).getRoot();
            controller.backStack.add(new BookmarkListPresenter.BackStackEntry(root));
            controller.restoreView();
        }
        BookmarkModel bookmarkManager2 = controller.bookmarkManager;
        BookmarkListPresenter.BookmarkListAdapter adapter = controller.adapter;
        ((BookmarkStorage) bookmarkManager2).listeners.addListener(adapter);
        controller.selector.markDirty();
    }
}
