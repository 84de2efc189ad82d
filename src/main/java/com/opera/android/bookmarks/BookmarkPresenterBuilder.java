/*
 * Picks and opens the edit dialog for a bookmark item, choosing among four fragment types by the
 * folder and showRoot flags. The factory method of takes the folder flag from the item and always
 * passes showRoot as true.
 */
package com.opera.android.bookmarks;

import unnamed.AddBookmarkFragment;
import unnamed.DialogSource;
import unnamed.BookmarkItem;
import unnamed.BookmarkEditorFragment;

public final class BookmarkPresenterBuilder {
    public final BookmarkItem bookItem;
    public final boolean folder;
    /**
     * Not final and false by default; set it before createPresenter, which hands it to openDialog.
     */
    public boolean selected;
    public final boolean showRoot;
    public final DialogSource viewListener;

    public BookmarkPresenterBuilder(SimpleBookmarkItem simpleBookmarkItem, boolean folder, boolean showRoot, DialogSource callback) {
        this.bookItem = simpleBookmarkItem;
        this.folder = folder;
        this.showRoot = showRoot;
        this.viewListener = callback;
    }

    public static BookmarkPresenterBuilder of(SimpleBookmarkItem simpleBookmarkItem, DialogSource callback) {
        return new BookmarkPresenterBuilder(simpleBookmarkItem, simpleBookmarkItem.folder, true, callback);
    }

    /**
     * Four cases: folder with showRoot gives NewFolderNameDialog, folder without it gives
     * EditFolderFragment, bookmark with showRoot gives AddBookmarkFragment, and otherwise
     * BookmarkEditorFragment. Each case opens the dialog before the fragment is returned, so a
     * builder made by of only ever yields the first or third kind.
     */
    public final BookmarkEditFragment createPresenter() {
        BookmarkEditFragment addBookmarkFragment;
        if (this.folder) {
            if (this.showRoot) {
                addBookmarkFragment = new NewFolderNameDialog();
                BookmarkEditFragment.openDialog(this.bookItem, null, this.selected, addBookmarkFragment, this.viewListener);
            } else {
                addBookmarkFragment = new EditFolderFragment();
                BookmarkEditFragment.openDialog(this.bookItem, null, this.selected, addBookmarkFragment, this.viewListener);
            }
        } else if (this.showRoot) {
            addBookmarkFragment = new AddBookmarkFragment();
            BookmarkEditFragment.openDialog(this.bookItem, null, this.selected, addBookmarkFragment, this.viewListener);
        } else {
            addBookmarkFragment = new BookmarkEditorFragment();
            BookmarkEditFragment.openDialog(this.bookItem, null, this.selected, addBookmarkFragment, this.viewListener);
        }
        return addBookmarkFragment;
    }
}
