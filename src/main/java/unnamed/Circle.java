/*
 * Rejects a non-positive sample count by throwing NonPositiveValueException, then passes the count
 * and 2π to MathUtil.evaluate; SQRT_TWO holds √2.
 */
package unnamed;

public final class Circle extends Optional2 {

    public static final double SQRT_TWO;

    static {
        double[][] table = MathUtil.TABLE;
        SQRT_TWO = Math.sqrt(2.0D);
    }

    public Circle(double radius, double samples) throws NonPositiveValueException {
        // Zero fails too; only strictly positive counts get past this check.
        if (samples <= 0.0D) {
            double value = samples;
            throw new NonPositiveValueException(value);
        }
        MathUtil.evaluate(samples, null);
        MathUtil.evaluate(6.283185307179586D, null);
    }

}
