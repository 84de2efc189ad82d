/*
 * Adds, to a PositionedEntry built from three ints and a string, the playlist section entry that
 * this item belongs to.
 */
package unnamed;

public final class ItemWithParent
        extends PositionedEntry {
    public final PlaylistModel.Section.Entry parent;

    public ItemWithParent(PlaylistModel.Section.Entry v, int n, int n2, int n3, String string) {
        super(n, string, n2, n3);
        this.parent = v;
    }
}
