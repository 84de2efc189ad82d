package unnamed;

/** A merge rule for a Long field: merges the two sides into one (NonNullLongMerger). */
public abstract class MergeOperator {
    public abstract Long merge(Long first, Long second);
}
