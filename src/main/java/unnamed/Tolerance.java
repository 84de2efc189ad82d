package unnamed;

/**
 * Comparisons of doubles within a small tolerance.
 */
public final class Tolerance {
    public static final double EPSILON = 1.0e-15;

    private Tolerance() {
    }

    public static boolean isZero(double value) {
        return Math.abs(value) < EPSILON;
    }
}
