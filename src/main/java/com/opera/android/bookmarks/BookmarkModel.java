package com.opera.android.bookmarks;

import java.util.Collection;

import unnamed.BookmarkFolder;
import unnamed.BookmarkItem;

/**
 * Listeners get both the affected item and its parent folder; move and copy events also pass a
 * second folder.
 */
public interface BookmarkModel {

    interface BookmarkModelListener {
        void onCleared();

        void onItemAdded(NativeBookmarkItem item, NativeBookmarkFolder parent);

        void onItemMoved(NativeBookmarkItem item, NativeBookmarkFolder parent, NativeBookmarkFolder otherParent);

        void onItemRemoved(NativeBookmarkItem item, NativeBookmarkFolder parent);

        void onItemRenamed(NativeBookmarkItem item, NativeBookmarkFolder parent);

        void onItemUpdated(NativeBookmarkItem item, NativeBookmarkFolder parent);

        void onItemsCopied(Collection<BookmarkItem> items, BookmarkFolder parent, BookmarkFolder otherParent);

        void onItemsMoved(Collection<BookmarkItem> items, BookmarkFolder parent);
    }
}
