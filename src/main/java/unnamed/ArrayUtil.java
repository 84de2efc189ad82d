package unnamed;

import com.google.android.exoplayer2.util.Util;

/** Sorted-array searches. */
public final class ArrayUtil {
    private ArrayUtil() {
    }

    /**
     * The index of the last element of the sorted array below value (or equal to it when
     * inclusive); 0 when there is none, so the index is always in bounds.
     */
    public static int binarySearchFloor(long[] array, long value, boolean inclusive) {
        return Util.binarySearchFloor(array, value, inclusive, true);
    }
}
