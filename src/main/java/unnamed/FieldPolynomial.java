package unnamed;

/**
 * A polynomial over a {@link GaloisField}, coefficient i standing for x^i. Addition is the field's
 * exclusive or; the degree is that of the highest non-zero coefficient, -1 for the zero
 * polynomial.
 */
public final class FieldPolynomial {
    public final GaloisField field;
    public int[] coefficients;
    public int degree;

    public FieldPolynomial(GaloisField field, int[] coefficients) {
        this.field = field;
        this.coefficients = coefficients;
        updateDegree();
    }

    /** A copy of other. */
    public FieldPolynomial(FieldPolynomial other) {
        this(other.field, other.coefficients.clone());
    }

    /** The monomial x^power. */
    public FieldPolynomial(GaloisField field, int power) {
        this.field = field;
        this.coefficients = new int[power + 1];
        this.coefficients[power] = 1;
        updateDegree();
    }

    /** The index of the highest non-zero coefficient, -1 when all are zero. */
    public static int degreeOf(int[] coefficients) {
        for (int i = coefficients.length - 1; i >= 0; i--) {
            if (coefficients[i] != 0) {
                return i;
            }
        }
        return -1;
    }

    public void updateDegree() {
        degree = degreeOf(coefficients);
    }

    public int coefficient(int power) {
        return power < coefficients.length ? coefficients[power] : 0;
    }

    /** Each of the coefficients multiplied by the field element factor. */
    public int[] multiplyByElement(int factor, int[] coefficients) {
        int[] result = new int[coefficients.length];
        for (int i = 0; i < coefficients.length; i++) {
            result[i] = field.multiply(coefficients[i], factor);
        }
        return result;
    }

    /** The sum of two coefficient lists, as long as the longer one. */
    public int[] addCoefficients(int[] a, int[] b) {
        int[] result = new int[Math.max(a.length, b.length)];
        for (int i = 0; i < result.length; i++) {
            result[i] = (i < a.length ? a[i] : 0) ^ (i < b.length ? b[i] : 0);
        }
        return result;
    }
}
