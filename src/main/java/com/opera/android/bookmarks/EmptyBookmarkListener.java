/*
 * Gives eight BookmarkModelListener callbacks empty bodies. Because onItemRenamed is final here, a
 * class that needs rename events must implement BookmarkModelListener itself rather than extend
 * this one.
 */
package com.opera.android.bookmarks;

import java.util.Collection;

import unnamed.BookmarkItem;
import unnamed.BookmarkFolder;

/**
 * A no-op listener, so subclasses override only the callbacks they need. onItemRenamed is final,
 * so subclasses cannot react to it.
 */
public class EmptyBookmarkListener implements BookmarkModel.BookmarkModelListener {

    @Override
    public void onItemAdded(BookmarkEntry item, BookmarkFolderEntry parent){}

    @Override
    public final void onItemRenamed(BookmarkEntry item, BookmarkFolderEntry parent){}

    @Override
    public void onItemUpdated(BookmarkEntry item, BookmarkFolderEntry parent){}

    @Override
    public void onItemRemoved(BookmarkEntry item, BookmarkFolderEntry parent){}

    /**
     * Only the new parent is passed here, while onItemMoved and onItemsCopied get both parents.
     */
    @Override
    public void onItemsMoved(Collection<BookmarkItem> items, BookmarkFolder newParent){}

    @Override
    public void onItemMoved(BookmarkEntry item, BookmarkFolderEntry oldParent, BookmarkFolderEntry newParent){}

    @Override
    public void onItemsCopied(Collection<BookmarkItem> items, BookmarkFolder oldParent,
            BookmarkFolder newParent){}

    @Override
    public void onCleared(){}
}
