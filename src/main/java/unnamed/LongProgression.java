/*
 * An iterable range of longs from first to last in steps of one, walked by Kotlin's
 * LongProgressionIterator.
 */
package unnamed;

import java.util.Iterator;

public class LongProgression implements Iterable<Long>, kotlin.jvm.internal.markers.KMappedMarker {
    public final long first;
    public final long last;
    public final long step;

    public LongProgression(long start, long endInclusive) {
        this.first = start;
        // With a step of 1 every remainder is 0, so difference is always 0 and last equals
        // endInclusive; for example, (3, 7) gives 3..7. When start is not below endInclusive the
        // adjustment is skipped, so (5, 2) is empty and (4, 4) yields just 4.
        if (start < endInclusive) {
            long step = (long)1;
            long endMod = endInclusive % step;
            if (endMod < 0) {
                endMod += step;
            }
            long startMod = start % step;
            if (startMod < 0) {
                startMod += step;
            }
            long difference = (endMod - startMod) % step;
            if (difference < 0) {
                difference += step;
            }
            endInclusive -= difference;
        }
        this.last = endInclusive;
        this.step = (long)1;
    }

    @Override
    public final Iterator<Long> iterator() {
        // Each call returns a new iterator, so the range can be walked more than once.
        return (Iterator)new kotlin.ranges.LongProgressionIterator(this.first, this.last, this.step);
    }
}
