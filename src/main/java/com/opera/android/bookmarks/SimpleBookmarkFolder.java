/*
 * Folder snapshot that holds copies of its children and one boolean that answers isExpanded,
 * isRoot and isSpecial alike. fromFolder fills the children from a live folder, recursing through
 * fromBookmark, and callers then see them only through the read-only view from getChildren.
 */
package com.opera.android.bookmarks;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.BookmarkItem;
import unnamed.BookmarkFolder;

final class SimpleBookmarkFolder extends SimpleBookmark implements BookmarkFolder {

    /**
     * Not written to the Parcel, so a folder read back through CREATOR has no children.
     */
    public final ArrayList<BookmarkItem> children = new ArrayList<BookmarkItem>();
    public final boolean expanded;

    public SimpleBookmarkFolder(long id, String title, boolean expanded) {
        super(id, title, true);
        this.expanded = expanded;
    }

    public static SimpleBookmarkFolder fromFolder(BookmarkFolder folder, String title) {
        SimpleBookmarkFolder simpleFolder =
                new SimpleBookmarkFolder(folder.getId(), title, folder.isExpanded());
        for (BookmarkItem bookmark : folder.getChildren()) {
            simpleFolder.children.add(SimpleBookmark.fromBookmark(bookmark));
        }
        return simpleFolder;
    }

    @Override
    public final boolean isExpanded() {
        return expanded;
    }

    /** The snapshot's flag is the root flag: BookmarkFolderPath stores isRoot() in it. */
    @Override
    public final boolean isRoot() {
        return expanded;
    }

    @Override
    public final boolean isSpecial() {
        return expanded;
    }

    @Override
    public final List<BookmarkItem> getChildren() {
        return Collections.unmodifiableList(children);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields, where CREATOR reads it.
        dest.writeInt(expanded ? 1 : 0);
    }
}
