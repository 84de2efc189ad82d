package unnamed;

/** The items of a bookmark folder as folder lists show them. */
public final class FolderModel {
    private FolderModel() {
    }

    /** An entry of a folder list; type 2 is a folder. */
    public interface FolderItem {
        int getType();
    }
}
