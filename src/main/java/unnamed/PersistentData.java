package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * A point in time or a span kept as one packed duration long (the Durations form: the value
 * shifted left by one, the lowest bit 0 for nanoseconds and 1 for milliseconds, Long.MAX_VALUE and
 * -Long.MAX_VALUE infinite). The carousel's clocks hand it out boxed; the static helpers work on
 * the raw longs.
 */
public final class PersistentData {
    /** Constants the callers read before using the helpers (the zero duration). */
    public static final int classMarker = Durations.INIT;
    public static final int revision = Durations.INIT;
    public static final int precision = Durations.INIT;

    public final long rawValue;
    /** The same packed value, as the remote config's fetch time reads it. */
    public final long time;

    public PersistentData(long rawValue) {
        this.rawValue = rawValue;
        this.time = rawValue;
    }

    public static boolean isInfinite(long raw) {
        return Durations.isInfinite(raw);
    }

    /** The duration in unit, rounded toward zero. */
    public static long toLong(long raw, TimeScale unit) {
        return Durations.toLong(raw, unit);
    }

    /** The same as toLong: the duration in whole units of unit. */
    public static long convert(long raw, TimeScale unit) {
        return Durations.toLong(raw, unit);
    }

    /** Negative, zero or positive as a is shorter than, equal to or longer than b. */
    public static int compare(long a, long b) {
        if (a == b) {
            return 0;
        }
        if ((a & 1) == (b & 1) || isInfinite(a) || isInfinite(b)) {
            return Long.compare(a, b);
        }
        long aMillis = toLong(a, TimeScale.MILLISECONDS);
        long bMillis = toLong(b, TimeScale.MILLISECONDS);
        if (aMillis != bMillis) {
            return Long.compare(aMillis, bMillis);
        }
        // Same whole milliseconds: the nanosecond one decides by its remainder.
        return Long.compare(nanosRemainder(a), nanosRemainder(b));
    }

    /** The sum of two durations; infinite with the other finite stays infinite. */
    public static long plus(long a, long b) {
        if (isInfinite(a)) {
            if (isInfinite(b) && a != b) {
                throw new IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.");
            }
            return a;
        }
        if (isInfinite(b)) {
            return b;
        }
        boolean aNanos = (a & 1) == 0;
        boolean bNanos = (b & 1) == 0;
        if (aNanos && bNanos) {
            return Durations.toDuration((a >> 1) + (b >> 1), TimeScale.NANOSECONDS);
        }
        if (!aNanos && !bNanos) {
            return Durations.toDuration((a >> 1) + (b >> 1), TimeScale.MILLISECONDS);
        }
        long nanos = aNanos ? a >> 1 : b >> 1;
        long millis = (aNanos ? b >> 1 : a >> 1) + nanos / 1_000_000;
        long rest = nanos % 1_000_000;
        long maxMillisInNanos = (Long.MAX_VALUE / 2 / 1_000_000 * 1_000_000 - 1) / 1_000_000;
        if (millis > -maxMillisInNanos && millis < maxMillisInNanos) {
            return Durations.toDuration(TimeUnit.MILLISECONDS.toNanos(millis) + rest, TimeScale.NANOSECONDS);
        }
        return Durations.toDuration(millis, TimeScale.MILLISECONDS);
    }

    private static long nanosRemainder(long raw) {
        return (raw & 1) == 0 ? (raw >> 1) % 1_000_000 : 0;
    }
}
