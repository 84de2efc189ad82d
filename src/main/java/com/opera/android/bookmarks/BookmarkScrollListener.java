package com.opera.android.bookmarks;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Saves the list's view state into the top back-stack entry, so that folder's scroll position can
 * be restored.
 */
public final class BookmarkScrollListener extends RecyclerView.OnScrollListener {
    public final BookmarkListPresenter controller;
    public boolean idle;

    public BookmarkScrollListener(BookmarkListPresenter controller) {
        this.controller = controller;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
        // The flag is true while the last reported state is idle. The view state is saved on every
        // state change.
        boolean idle = true;
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            idle = false;
        }
        this.idle = idle;
        BookmarkListPresenter.BackStackEntry peek = controller.peek();
        if (peek != null) {
            recyclerView.saveHierarchyState(peek.viewState);
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Scroll events save the state only while the last state change reported idle.
        if (this.idle) {
            BookmarkListPresenter.BackStackEntry peek = controller.peek();
            if (peek != null) {
                recyclerView.saveHierarchyState(peek.viewState);
            }
        }
    }

}
