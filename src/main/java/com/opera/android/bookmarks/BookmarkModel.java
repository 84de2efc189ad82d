/*
 * Declares the change callbacks the bookmark model sends to observers. Single-item events carry
 * the entry and its parent folder, and the batch copy and move events carry a collection of items.
 */
package com.opera.android.bookmarks;

import java.util.Collection;

import unnamed.BookmarkFolder;
import unnamed.BookmarkItem;

public interface BookmarkModel {

    /**
     * Implementers receive every event, so listeners such as the folder chooser extend an empty
     * base and override only what they need.
     */
    interface BookmarkModelListener {
        void onCleared();

        void onItemAdded(BookmarkEntry item, BookmarkFolderEntry parent);

        void onItemMoved(BookmarkEntry item, BookmarkFolderEntry parent, BookmarkFolderEntry otherParent);

        void onItemRemoved(BookmarkEntry item, BookmarkFolderEntry parent);

        void onItemRenamed(BookmarkEntry item, BookmarkFolderEntry parent);

        void onItemUpdated(BookmarkEntry item, BookmarkFolderEntry parent);

        void onItemsCopied(Collection<BookmarkItem> items, BookmarkFolder parent, BookmarkFolder otherParent);

        void onItemsMoved(Collection<BookmarkItem> items, BookmarkFolder parent);
    }
}
