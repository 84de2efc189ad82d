package unnamed;

import android.os.Build;

/** Helpers of the media player: times in ms and us, sorted searches. */
public final class MediaUtil {
    public static final int sdkInt = Build.VERSION.SDK_INT;
    public static final int LEVEL = sdkInt;

    private MediaUtil() {
    }

    /** ms in microseconds; C.TIME_UNSET and the end of time stay as they are. */
    public static long toUs(long ms) {
        return ms == Long.MIN_VALUE + 1 || ms == Long.MIN_VALUE ? ms : ms * 1000;
    }

    public static long toUs(Long ms) {
        return toUs(ms.longValue());
    }

    /** us in milliseconds; C.TIME_UNSET and the end of time stay as they are. */
    public static long fromUs(long us) {
        return us == Long.MIN_VALUE + 1 || us == Long.MIN_VALUE ? us : us / 1000;
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    /**
     * The index of the last element of the sorted array that is at most value (the first of equal
     * ones when inclusive is false, so that a match itself is not counted); -1 when there is none.
     */
    public static int binarySearchFloor(long[] array, long value, boolean inclusive) {
        int low = 0;
        int high = array.length - 1;
        int found = -1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (array[mid] < value || (inclusive && array[mid] == value)) {
                found = mid;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        return found;
    }
}
