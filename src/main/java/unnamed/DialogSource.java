package unnamed;

/**
 * Where the bookmark editor was opened from; its value travels in the editor's arguments.
 */
public enum DialogSource {
    DEFAULT(0),
    BOOKMARKS(1);

    public final int value;

    DialogSource(int value) {
        this.value = value;
    }
}
