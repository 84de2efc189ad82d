package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Durations kept as one long: the value shifted left by one, its lowest bit telling the unit
 * (0 nanoseconds, 1 milliseconds); Long.MAX_VALUE and -Long.MAX_VALUE are the infinite ones.
 */
public final class Durations {
    /** The zero duration. */
    public static final int INIT = 0;
    public static final long INFINITE = Long.MAX_VALUE;
    public static final long NEG_INFINITE = -Long.MAX_VALUE;

    private Durations() {
    }

    /** value in unit as a packed duration: in nanoseconds while that fits, else in whole milliseconds. */
    public static long toDuration(long value, TimeScale unit) {
        long maxNanos = Long.MAX_VALUE / 2 / 1_000_000 * 1_000_000 - 1;
        long maxInUnit = unit.timeUnit.convert(maxNanos, TimeUnit.NANOSECONDS);
        if (value >= -maxInUnit && value <= maxInUnit) {
            return TimeUnit.NANOSECONDS.convert(value, unit.timeUnit) << 1;
        }
        long maxMillis = Long.MAX_VALUE / 2;
        long millis = Math.max(-maxMillis - 1, Math.min(maxMillis, TimeUnit.MILLISECONDS.convert(value, unit.timeUnit)));
        return (millis << 1) + 1;
    }

    public static boolean isInfinite(long raw) {
        return raw == INFINITE || raw == NEG_INFINITE;
    }

    /** The duration in unit, rounded toward zero; the infinite ones give Long.MAX_VALUE or Long.MIN_VALUE. */
    public static long toLong(long raw, TimeScale unit) {
        if (raw == INFINITE) {
            return Long.MAX_VALUE;
        }
        if (raw == NEG_INFINITE) {
            return Long.MIN_VALUE;
        }
        TimeUnit storage = (raw & 1) == 0 ? TimeUnit.NANOSECONDS : TimeUnit.MILLISECONDS;
        return unit.timeUnit.convert(raw >> 1, storage);
    }
}
