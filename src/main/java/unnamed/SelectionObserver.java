package unnamed;

import com.opera.android.bookmarks.BookmarkListPresenter;

/**
 * Redraws the bookmark rows when the selection changes, so each row's selected mark follows the
 * tracker.
 */
public final class SelectionObserver implements SelectionController.Listener {
    public final BookmarkListPresenter presenter;
    public final BookmarkListPresenter.BookmarkListAdapter adapter;

    public SelectionObserver(BookmarkListPresenter presenter, BookmarkListPresenter.BookmarkListAdapter adapter) {
        this.presenter = presenter;
        this.adapter = adapter;
    }

    @Override
    public void postSelectionUpdate() {
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }
}
