package unnamed;

/**
 * A cursor over a range of values: next moves to the following value and tells whether there was
 * one (LongRangeIterator).
 */
public interface RangeCursor {
    boolean next();
}
