package unnamed;

/** How often one item was shown and clicked, by its id. */
public final class SparseEntry {
    public final int id;
    public long shownCount;
    public long clickCount;

    public SparseEntry(int id) {
        this.id = id;
    }
}
