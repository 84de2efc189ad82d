package unnamed;

import com.opera.android.bookmarks.BookmarkListPresenter;

/**
 * Follows the bookmark list's selection mode: rows can be dragged only while it is on (dragging
 * starts disabled), and the rows are redrawn to show or hide their selection controls.
 */
public final class SelectionModeObserver implements SelectionController.ModeListener {
    public final BookmarkListPresenter presenter;

    public SelectionModeObserver(BookmarkListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setSelectionModeActive(boolean active) {
        presenter.selectionPolicy.enabled = active;
        BookmarkListPresenter.BookmarkListAdapter adapter = presenter.adapter;
        if (adapter != null) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }
}
