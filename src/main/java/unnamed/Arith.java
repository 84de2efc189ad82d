package unnamed;

/** Small integer arithmetic shared by the growable lists. */
public final class Arith {
    private Arith() {
    }

    /** value * multiplier / divisor + addend, e.g. a list growing by half plus one: scale(10, 3, 2, 1) = 16. */
    public static int scale(int value, int multiplier, int divisor, int addend) {
        return value * multiplier / divisor + addend;
    }
}
