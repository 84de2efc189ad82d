package unnamed;

/** How a full array list grows: size * multiplier / divisor + extra. */
public final class CapacityMath {
    private CapacityMath() {
    }

    public static int grow(int size, int multiplier, int divisor, int extra) {
        return size * multiplier / divisor + extra;
    }
}
