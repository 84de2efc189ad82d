package unnamed;

/** Small float arithmetic helpers. */
public final class FloatOps {
    private FloatOps() {
    }

    /** (a - b) * factor + offset. */
    public static float diffMulAdd(float a, float b, float factor, float offset) {
        return (a - b) * factor + offset;
    }
}
