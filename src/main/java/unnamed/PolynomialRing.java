package unnamed;

/**
 * A polynomial over the integers mod 929 (ModularPrimeField), most significant coefficient first.
 * Leading zero coefficients are dropped, so the zero polynomial is the single coefficient 0.
 */
public final class PolynomialRing {
    public final ModularPrimeField field;
    public final int[] coefficients;

    public PolynomialRing(ModularPrimeField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int length = coefficients.length;
        if (length > 1 && coefficients[0] == 0) {
            int first = 1;
            while (first < length && coefficients[first] == 0) {
                first++;
            }
            if (first == length) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[length - first];
                System.arraycopy(coefficients, first, this.coefficients, 0, this.coefficients.length);
            }
        } else {
            this.coefficients = coefficients;
        }
    }

    /** The highest power with a coefficient: 0 for a constant. */
    public final int getDegree() {
        return this.coefficients.length - 1;
    }

    public final boolean isZero() {
        return this.coefficients[0] == 0;
    }
}
