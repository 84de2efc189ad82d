/*
 * Combines two Longs by preferring right; left is returned when right is null.
 */
package unnamed;

public final class NullSafeLongMerger extends LongCombiner {
    @Override
    public final Long combine(Long left, Long right) {
        return right != null ? right : left;
    }
}
