/*
 * Inclusive range of longs from first to last in which first > last means empty; every empty span
 * equals every other empty span and hashes to -1.
 */
package unnamed;

public final class LongSpan extends LongStepSequence {
    static {
        new LongSpan(1L, 0L);
    }

    public LongSpan(long start, long endInclusive) {
        super(start, endInclusive);
    }

    public final boolean contains(long value) {
        // Example: 1..3 contains 1, 2 and 3, while the empty span 1..0 contains nothing, since no
        // value is both at least 1 and at most 0.
        return first <= value && value <= last;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof LongSpan) {
            if (((first > last) && (((LongSpan) obj).first > ((LongSpan) obj).last)) || (((first == ((LongSpan) obj).first) && (last == ((LongSpan) obj).last)))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (first > last) {
            return -1;
        }
        // Each bound is folded to 32 bits by XORing its high and low halves, as Long.hashCode
        // does, then combined as 31 * h(first) + h(last).
        return (int) (31 * (first ^ (first >>> 32)) + (last ^ (last >>> 32)));
    }

    @Override
    public final String toString() {
        return first + ".." + last;
    }
}
