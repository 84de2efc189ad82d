package unnamed;

/** Logarithms for the distributions (the math library's fast math, here on java.lang.Math). */
public final class MathUtil {
    /**
     * The fast math's table of logarithm mantissas. Math.log is used instead, so it is empty; the
     * distributions touch it only to have this class ready.
     */
    public static final double[][] TABLE = new double[0][];

    private MathUtil() {
    }

    /**
     * The natural logarithm of x. When hiPrec (two or more slots) is given, it receives the result
     * split in a high and a low part that sum to it.
     */
    public static double evaluate(double x, double[] hiPrec) {
        double result = Math.log(x);
        if (hiPrec != null && hiPrec.length >= 2) {
            hiPrec[0] = result;
            hiPrec[1] = 0.0;
        }
        return result;
    }
}
