/*
 * Merges two optional integers by keeping the larger, and a null on either side yields the other
 * value; for example, null and 5 give 5, and 3 and 7 give 7.
 */
package unnamed;

public final class MaxIntegerMerger extends ProtoMessage {
    @Override
    public final Integer mergeValue(Integer oldValue, Integer newValue) {
        if (newValue == null) {
            return oldValue;
        }
        if (oldValue == null) {
            return newValue;
        }
        return Math.max(oldValue, newValue);
    }
}
