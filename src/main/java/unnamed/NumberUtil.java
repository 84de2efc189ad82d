package unnamed;

/** Arithmetic for animated shapes. */
public final class NumberUtil {

    private NumberUtil() {
    }

    /**
     * The value a fraction of the way across a range, counted from base: base + (end - start) *
     * fraction (the start at fraction 0 when base is start, the end at fraction 1).
     */
    public static float interpolate(float end, float start, float fraction, float base) {
        return base + (end - start) * fraction;
    }
}
