package unnamed;

/** Finds where a value stands in part of an index array. */
public final class IndexMapper {
    private IndexMapper() {
    }

    /** The first position in [from, to) holding value; to when none does. */
    public static int mapIndex(int value, int from, int to, int[] array) {
        for (int i = from; i < to; i++) {
            if (array[i] == value) {
                return i;
            }
        }
        return to;
    }
}
