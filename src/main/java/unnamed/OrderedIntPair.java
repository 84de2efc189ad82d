/*
 * A pair of ints sorted on construction, so pairs built from the same two numbers in either order
 * are equal.
 */
package unnamed;

/**
 * Represents an ordered int pair.
 */
public final class OrderedIntPair {

    public int min;
    public int max;

    /**
     * For example, (5, 2) and (2, 5) both give min 2 and max 5.
     */
    public OrderedIntPair(int a, int b) {
        min = Math.min(a, b);
        max = Math.max(a, b);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof OrderedIntPair)) {
            return false;
        }

        if (other == this) {
            return true;
        }

        OrderedIntPair op = (OrderedIntPair) other;
        return min == op.min && max == op.max;
    }

    @Override
    public final int hashCode() {
        // The hash is 11·min + 31·max; for (2, 5) that is 22 + 155 = 177.
        int result = min * 11;
        return result + max * 31;
    }

    @Override
    public final String toString() {
        return "[ " + min + ", " + max + " ]";
    }
}
