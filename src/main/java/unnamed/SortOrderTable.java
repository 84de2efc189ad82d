package unnamed;

/**
 * The sort order IntArrayComparator reads; no entries are known, so it is empty.
 */
public final class SortOrderTable {
    public static final int[] order = new int[0];

    private SortOrderTable() {
    }
}
