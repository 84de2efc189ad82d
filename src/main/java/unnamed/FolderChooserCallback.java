package unnamed;

import com.opera.android.bookmarks.BookmarkListPresenter;
import com.opera.android.bookmarks.BookmarkStorage;
import com.opera.api.Callback;

import java.util.List;

/**
 * Kind 1: the folder picked in the folder chooser for a multi-item move (BookmarksFragment's edit
 * and move actions): every selected bookmark goes to the end of that folder. The list updates from
 * the model's move events.
 */
public final class FolderChooserCallback implements Callback<BookmarkFolder> {
    public final Object target;
    public final int kind;
    public final Object argument;

    public FolderChooserCallback(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void onResult2(BookmarkFolder folder) {
        if (kind != 1) {
            throw new IllegalStateException("kind " + kind);
        }
        BookmarkListPresenter controller = (BookmarkListPresenter) target;
        BookmarkStorage storage = (BookmarkStorage) controller.bookmarkManager;
        for (BookmarkViewItem item : (List<BookmarkViewItem>) argument) {
            storage.moveBookmarkAt(item.bookmark, folder, -1);
        }
    }
}
