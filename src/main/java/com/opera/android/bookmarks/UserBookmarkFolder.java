package com.opera.android.bookmarks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.BookmarkFolder;
import unnamed.BookmarkItem;

/**
 * A folder the user made: a bookmark moved into it goes after its entries (appendsToEnd), so
 * the model moves it to index entries.count().
 */
public abstract class UserBookmarkFolder implements BookmarkFolder {

    /** The folder's entries, in order. */
    public static final class Entries {
        public final ArrayList<BookmarkItem> items = new ArrayList<>();

        public final long count() {
            return items.size();
        }
    }

    public final Entries entries = new Entries();

    @Override
    public final List<BookmarkItem> getChildren() {
        return Collections.unmodifiableList(entries.items);
    }

    @Override
    public final boolean appendsToEnd() {
        return true;
    }
}
