package com.opera.android.favorites;

import com.opera.android.bookmarks.BookmarkModel;

import unnamed.LazyRef;

/**
 * Copies favorites into the bookmarks' default folder (RunnableTask2 kind 11 copies one) and
 * keeps the ids of the favorites copied so far under "duped_ids" in its preferences.
 */
public final class FavoriteDuplicator {
    public final BookmarkModel bookmarkModel;
    public final LazyRef prefs;

    public FavoriteDuplicator(BookmarkModel bookmarkModel, LazyRef prefs) {
        this.bookmarkModel = bookmarkModel;
        this.prefs = prefs;
    }
}
