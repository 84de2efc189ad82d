package unnamed;

import kotlin.random.Random;
import kotlin.ranges.IntRange;

/** Clamping to a range and picking from one. */
public final class RangeUtils {
    private RangeUtils() {
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /** A random value of the range (both ends included). */
    public static int randomIn(Random random, IntRange range) {
        return random.nextInt(range.getFirst(), range.getLast() + 1);
    }
}
