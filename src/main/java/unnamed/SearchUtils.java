package unnamed;

/** Searches in sorted arrays of times. */
public final class SearchUtils {
    private SearchUtils() {
    }

    /**
     * The index of the first element not below value (inclusive) or above it (not inclusive);
     * the array's length when there is none.
     */
    public static int binarySearchCeil(long[] array, long value, boolean inclusive) {
        int low = 0;
        int high = array.length;
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (array[mid] < value || (!inclusive && array[mid] == value)) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return low;
    }

    public static int binarySearch(long[] array, long value, boolean inclusive) {
        return binarySearchCeil(array, value, inclusive);
    }
}
