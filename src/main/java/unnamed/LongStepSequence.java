package unnamed;

/** The longs from first to last (inclusive) in steps of one; empty when first is above last. */
public class LongStepSequence {
    public final long first;
    public final long last;

    public LongStepSequence(long start, long endInclusive) {
        this.first = start;
        this.last = endInclusive;
    }
}
