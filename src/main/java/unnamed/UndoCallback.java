package unnamed;

import com.opera.android.bookmarks.BookmarkListPresenter;
import com.opera.android.bookmarks.BookmarkStorage;
import com.opera.android.undo.UndoBar;

import java.util.ArrayList;

/**
 * The bookmark list's undo bar callback: removed bookmarks that were not brought back are deleted
 * from the bookmark store.
 */
public final class UndoCallback implements UndoBar.Callback<BookmarkViewItem> {
    public final BookmarkListPresenter controller;

    public UndoCallback(BookmarkListPresenter controller) {
        this.controller = controller;
    }

    @Override
    public void onItemsDeleted(ArrayList<BookmarkViewItem> items) {
        ((BookmarkStorage) controller.bookmarkManager).deleteItems(ArrayUtils.extractValues(items));
    }
}
