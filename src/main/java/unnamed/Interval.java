package unnamed;

/**
 * Spacing of the visits a URL's statistics count (TimestampFilter.filterByInterval): visits closer
 * than this to the last counted one are one visit.
 */
public final class Interval {
    /** One hour, in milliseconds: the visit statistics work in hours. */
    public static final double DEFAULT = 60 * 60 * 1000;

    private Interval() {
    }
}
