package unnamed;

import java.util.List;

/** A bookmark folder and its children. */
public interface BookmarkFolder extends BookmarkItem {
    List<BookmarkItem> getChildren();

    boolean isExpanded();

    boolean isSpecial();

    boolean isRoot();
}
