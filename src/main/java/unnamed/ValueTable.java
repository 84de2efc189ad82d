package unnamed;

/**
 * Rows of (key, count, type) read from a data stream; NewsFeedUtils.readAndStore fills one row
 * at a time through ValueTableReader.
 */
public final class ValueTable {
    public final int[] keys;
    public final int[] counts;
    public final int[] types;

    public ValueTable(int size) {
        keys = new int[size];
        counts = new int[size];
        types = new int[size];
    }
}
