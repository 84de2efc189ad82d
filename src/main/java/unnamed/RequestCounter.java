/*
 * Atomic helpers for a reactive request counter in which Long.MAX_VALUE means unbounded.
 * addRequest adds to the counter with overflow capped, and produced subtracts emitted items. The
 * singleton also serves as a Supplier of a new TreeMap on each call and as a function that casts
 * its input to Iterable.
 */
package unnamed;

import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLong;

public final class RequestCounter implements io.reactivex.rxjava3.functions.Supplier, ThrowingFunction {
    public static final RequestCounter INSTANCE = new RequestCounter();

    public static void addRequest(AtomicLong atomicLong, long n) {
        long current;
        long updated;
        do {
            current = atomicLong.get();
            if (current == Long.MAX_VALUE) {
                return;
            }
            updated = addCapped(current, n);
        } while (!atomicLong.compareAndSet(current, updated));
    }

    /**
     * Non-negative operands whose sum overflows wrap to a negative value, which is clamped, so
     * addCapped(Long.MAX_VALUE - 1, 5) returns Long.MAX_VALUE.
     */
    public static long addCapped(long first, long second) {
        long sum = first + second;
        return sum < 0 ? Long.MAX_VALUE : sum;
    }

    public static void produced(AtomicLong atomicLong, long n) {
        long current;
        long remaining;
        do {
            current = atomicLong.get();
            if (current == Long.MAX_VALUE) {
                return;
            }
            remaining = current - n;
            // Producing more than was requested is reported to RxJavaPlugins and the counter
            // floors at 0; for example, 3 requested and 5 produced stores 0.
            if (remaining < 0) {
                io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + remaining));
                remaining = 0;
            }
        } while (!atomicLong.compareAndSet(current, remaining));
    }

    @Override
    public Object get() {
        return new TreeMap<>();
    }

    @Override
    public Object apply(Object o) {
        return (Iterable) o;
    }
}
