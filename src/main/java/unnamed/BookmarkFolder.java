package unnamed;

import java.util.List;

/** A bookmark folder and its children. */
public interface BookmarkFolder extends BookmarkItem {
    List<BookmarkItem> getChildren();

    boolean isExpanded();

    boolean isSpecial();

    boolean isRoot();

    /** Whether a bookmark moved in goes after the folder's entries; a folder that does not take it first. */
    default boolean appendsToEnd() {
        return false;
    }
}
