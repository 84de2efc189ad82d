/*
 * Records a bookmark folder's chain of ancestors as plain id and title records, so the same folder
 * can be found again, or rebuilt, in a storage tree later. of walks parent links upward from a
 * folder, while resolveFolder replays the chain downward from the storage root. A root folder
 * yields the shared EMPTY path, which resolves back to the root itself.
 */
package com.opera.android.bookmarks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ArrayUtils;
import unnamed.BookmarkFolder;
import unnamed.BookmarkItem;

public final class BookmarkFolderPath {
    public final List<SimpleBookmarkFolder> folders;
    public static final BookmarkFolderPath EMPTY;

    /**
     * The list is innermost first and leaves out the root. For folder C inside B inside A under
     * the root, it becomes [C, B, A]. The walk stops at the first root ancestor, or at a null
     * parent, without adding it.
     */
    public static BookmarkFolderPath of(BookmarkFolder folder) {
        boolean isRoot = folder.isRoot();
        if (isRoot) {
            return BookmarkFolderPath.EMPTY;
        }
        ArrayList<SimpleBookmarkFolder> bookmarkFolders = new ArrayList<SimpleBookmarkFolder>();
        long id2 = folder.getId();
        String title = folder.getTitle();
        boolean isRoot2 = folder.isRoot();
        // The root flag is always false here, because a root folder has already returned EMPTY.
        SimpleBookmarkFolder item = new SimpleBookmarkFolder(id2, title, isRoot2);
        bookmarkFolders.add(item);
        BookmarkFolder parent = folder.getParent();
        while (parent != null) {
            boolean stop = parent.isRoot();
            if (stop) {
                return new BookmarkFolderPath(bookmarkFolders);
            }
            long id3 = parent.getId();
            String title2 = parent.getTitle();
            boolean parentIsRoot = parent.isRoot();
            SimpleBookmarkFolder item2 = new SimpleBookmarkFolder(id3, title2, parentIsRoot);
            bookmarkFolders.add(item2);
            parent = parent.getParent();
        }
        return new BookmarkFolderPath(bookmarkFolders);
    }


    public BookmarkFolderPath(List<SimpleBookmarkFolder> folders) {
        this.folders = folders;
    }

    /**
     * The index runs from the end, so [C, B, A] is looked up as A, then B, then C. Each lookup is
     * given the folder found at the previous step, and an empty path returns the root unchanged.
     */
    public final BookmarkFolder resolveFolder(BookmarkModel bookmarkManager) {
        BookmarkFolder folder = ((BookmarkStorage) bookmarkManager).getRoot();
        List<SimpleBookmarkFolder> list = this.folders;
        int i = list.size();
        // Walk the path from the outermost folder down, recreating folders that no longer exist
        while (--i >= 0) {
            SimpleBookmark bookmark = list.get(i);
            BookmarkItem item = ArrayUtils.findNodeById(bookmark.bookmarkId, folder, false);

            if (item instanceof BookmarkFolder) {
                folder = (BookmarkFolder) item;
                continue;
            }
            folder = (BookmarkFolder) BookmarkStorage.resolveNode(bookmark, folder);
        }
        return folder;
    }

    static {
        EMPTY = new BookmarkFolderPath(Collections.emptyList());
    }
}
