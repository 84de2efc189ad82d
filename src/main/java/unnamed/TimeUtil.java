package unnamed;

/**
 * Time conversions.
 */
public final class TimeUtil {
    private TimeUtil() {
    }

    /** A span given in unit, in milliseconds; 12 seconds give 12000. */
    public static long toTimeSpan(long value, TimeSpanUnit unit) {
        return unit.timeUnit.toMillis(value);
    }
}
