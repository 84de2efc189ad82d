/*
 * Snapshot of a bookmark or folder that can be put in a Parcel. fromBookmark copies a live
 * bookmark, and for folders it recurses into the children. CREATOR reads the layout that
 * writeToParcel writes: a folder flag, the id and the title, then the expanded flag for a folder
 * or the URL string for an item. The parent is not stored: getParent and isInFolder search the
 * tree each time, and equality and hash use only the id.
 */
package com.opera.android.bookmarks;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ArrayUtils;
import unnamed.AdLoadListener2;
import unnamed.AppServices;
import unnamed.BookmarkItem;
import unnamed.BookmarkFolder;
import unnamed.UrlProvider2;

abstract class SimpleBookmark implements BookmarkItem, Parcelable {

    public static final Creator<SimpleBookmark> CREATOR = new Creator<SimpleBookmark>() {
        @Override
        public SimpleBookmark createFromParcel(Parcel in) {
            // The read order must match writeToParcel plus the subclass fields; a change on one
            // side needs the same change on the other.
            boolean folder = in.readInt() == 1;
            long id = in.readLong();
            String title = in.readString();
            if (folder) {
                boolean expanded = in.readInt() == 1;
                return new SimpleBookmarkFolder(id, title, expanded);
            }
            else {
                String url = in.readString();
                // The URL read back goes into AdLoadListener2 without the normalizing that
                // SimpleBookmarkItem.create applies.
                return new SimpleBookmarkItem(id, title, new AdLoadListener2(url));
            }
        }

        @Override
        public SimpleBookmark[] newArray(int size) {
            return new SimpleBookmark[size];
        }
    };

    public final long bookmarkId;
    public final String title;
    public final boolean folder;

    public SimpleBookmark(long id, String title, boolean folder) {
        this.bookmarkId = id;
        this.title = title;
        this.folder = folder;
    }

    public static SimpleBookmark fromBookmark(BookmarkItem bookmark) {
        if (bookmark.isFolder()) {
            BookmarkFolder folder = (BookmarkFolder) bookmark;
            return SimpleBookmarkFolder.fromFolder(folder, folder.getTitle());
        }
        // Anything that is not a folder must be a UrlProvider2, or this cast throws.
        UrlProvider2 item = (UrlProvider2) bookmark;
        return new SimpleBookmarkItem(item.getId(), item.getTitle(), item.getUrl());
    }

    @Override
    public final long getId() {
        return bookmarkId;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final BookmarkFolder getParent() {
        BookmarkFolderEntry root = ((BookmarkStorage) AppServices.getBookmarks()).getRoot();
        // The root has no parent; the match is by id, through equals.
        if (equals(root)) return null;
        // Searches from the root on each call, so the cost grows with the size of the tree.
        return ArrayUtils.findParentNode(this, root);
    }

    @Override
    public final boolean isInFolder(BookmarkFolder folder) {
        return ArrayUtils.findParentNode(this, folder) != null;
    }

    @Override
    public final boolean isFolder() {
        return folder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BookmarkItem)) return false;
        // Any BookmarkItem with the same id counts as equal, including one that is not a snapshot.
        return bookmarkId == ((BookmarkItem) obj).getId();
    }

    @Override
    public final int hashCode() {
        // The long id is cut to an int, and equal ids still give equal hashes, which is all equals
        // needs.
        return (int) bookmarkId;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(folder ? 1 : 0);
        dest.writeLong(bookmarkId);
        dest.writeString(title);
    }
}
