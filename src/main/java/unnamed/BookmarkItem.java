package unnamed;

/** A bookmark or a bookmark folder, identified by its id. */
public interface BookmarkItem {
    long getId();

    String getTitle();

    BookmarkFolder getParent();

    boolean isInFolder(BookmarkFolder folder);

    boolean isFolder();
}
