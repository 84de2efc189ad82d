package unnamed;

import android.content.res.Resources;

import java.util.Objects;

/**
 * A row of the bookmark list: a bookmark and the row's type (1 for a bookmark or folder row). Rows
 * are equal when type and bookmark match.
 */
public final class BookmarkViewItem {
    public final BookmarkItem bookmark;
    public final int type;

    public BookmarkViewItem(BookmarkItem bookmark, int type) {
        this.bookmark = bookmark;
        this.type = type;
    }

    public static BookmarkViewItem forBookmark(BookmarkItem bookmark) {
        return new BookmarkViewItem(bookmark, 1);
    }

    public int getViewType() {
        return type;
    }

    /** Only bookmark and folder rows (type 1) can be selected or swiped; the folder-up, sync and placeholder rows cannot. */
    public boolean isSelectable() {
        return type == 1;
    }

    public boolean isFolder() {
        return bookmark.isFolder();
    }

    /** Every row but the special folder (the root the user sees) can be deleted. */
    public boolean canDelete() {
        return !(bookmark instanceof BookmarkFolder && ((BookmarkFolder) bookmark).isSpecial());
    }

    public String getTitle(Resources resources) {
        return bookmark instanceof BookmarkFolder ? ArrayUtils.getFolderTitle((BookmarkFolder) bookmark, resources) : bookmark.getTitle();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BookmarkViewItem)) {
            return false;
        }
        BookmarkViewItem other = (BookmarkViewItem) obj;
        return type == other.type && Objects.equals(bookmark, other.bookmark);
    }

    @Override
    public int hashCode() {
        return Objects.hash(bookmark, type);
    }
}
