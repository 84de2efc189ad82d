package unnamed;

import com.opera.android.bookmarks.BookmarkListPresenter;

/**
 * The bookmark list's selection source: its selectable rows (bookmarks and folders) may be
 * selected. Redraws the bookmark rows when the selection changes, so each row's selected mark
 * follows the tracker.
 */
public final class SelectionObserver extends AdapterSelectionSource implements SelectionController.Listener {
    public final BookmarkListPresenter presenter;
    public final BookmarkListPresenter.BookmarkListAdapter adapter;

    public SelectionObserver(BookmarkListPresenter presenter, BookmarkListPresenter.BookmarkListAdapter adapter) {
        super(adapter);
        this.presenter = presenter;
        this.adapter = adapter;
    }

    @Override
    public boolean accepts(int position) {
        return adapter.items.get(position).isSelectable();
    }

    @Override
    public void postSelectionUpdate() {
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }
}
