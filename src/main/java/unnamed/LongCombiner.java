package unnamed;

/** A merge rule for a Long field: combines the two sides into one (NullSafeLongMerger). */
public abstract class LongCombiner {
    public abstract Long combine(Long left, Long right);
}
