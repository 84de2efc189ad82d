package unnamed;

/**
 * A callback of one of several kinds, told apart by an index. Kind 7 is the one a
 * {@link BrowserComponent} is made with.
 */
public final class IndexedCallback {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }
}
