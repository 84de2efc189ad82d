package com.opera.android.bookmarks;

import unnamed.BookmarkFolder;
import unnamed.BookmarkItem;

/**
 * A bookmark model that moves a bookmark to a given place in a folder and reports the move to its
 * observers (BookmarkStorage is one).
 */
public interface ObservableBookmarkModel extends BookmarkModel {
    /** Moves the bookmark into the folder at the index; -1 appends, -2 leaves it where it is. */
    void moveBookmarkAt(BookmarkItem bookmark, BookmarkFolder folder, int index);
}
