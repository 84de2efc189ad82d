package unnamed;

/** Elementary functions for the special functions (gamma and its relatives). */
public final class MathHelper {
    /** Natural logarithms of the mantissas 1 + k/1024 (k = 0..1023), high and low parts. */
    public static final double[][] lookupTable = new double[1024][2];

    static {
        for (int k = 0; k < 1024; k++) {
            double value = Math.log1p(k / 1024.0);
            double high = Double.longBitsToDouble(Double.doubleToRawLongBits(value) & 0xfffffffff8000000L);
            lookupTable[k][0] = high;
            lookupTable[k][1] = value - high;
        }
    }

    private MathHelper() {
    }

    public static double abs(double x) {
        return Math.abs(x);
    }

    public static double exp(double x) {
        return Math.exp(x);
    }

    /**
     * log(x). When hiPrec is given, the result is also split into hiPrec[0], its leading 26 bits,
     * and hiPrec[1], the rest, for callers that add more terms with extra precision.
     */
    public static double log(double x, double[] hiPrec) {
        double value = Math.log(x);
        if (hiPrec != null) {
            double high = Double.isInfinite(value) || Double.isNaN(value) ? value
                    : Double.longBitsToDouble(Double.doubleToRawLongBits(value) & 0xfffffffff8000000L);
            hiPrec[0] = high;
            hiPrec[1] = Double.isInfinite(value) || Double.isNaN(value) ? 0 : value - high;
        }
        return value;
    }
}
