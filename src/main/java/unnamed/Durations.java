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
