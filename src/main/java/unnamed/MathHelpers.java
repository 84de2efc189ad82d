package unnamed;

/** Numeric helpers. */
public final class MathHelpers {

    private MathHelpers() {
    }

    public static int clamp(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }
}
