/*
 * Does arithmetic modulo 929 through exponent tables. powers holds successive powers of 3, and
 * logs maps each of the first 928 back to its exponent, so multiply and inverse reduce to adding
 * or negating exponents. INSTANCE is a shared ready-built copy.
 */
package unnamed;

public final class ModularPrimeField {

    public final int[] powers = new int[929];
    public final int[] logs = new int[929];

    /** The zero polynomial. */
    public final PolynomialRing zero;

    /** The constant polynomial one. */
    public final PolynomialRing one;

    public static final ModularPrimeField INSTANCE = new ModularPrimeField();

    public ModularPrimeField() {
        int base = 1;
        for (int i = 0; i < 929; i++, base = 3 * base % 929) {
            powers[i] = base;
        }
        for (int i = 0; i < 928; i++) {
            logs[powers[i]] = i;
        }
        zero = new PolynomialRing(this, new int[]{0});
        one = new PolynomialRing(this, new int[]{1});
    }

    public final int inverse(final int x) {
        if (x == 0) {
            throw new ArithmeticException();
        }
        final int i = 929 - logs[x] - 1;
        return powers[i];
    }

    public final int multiply(final int x, final int y) {
        // logs[0] is never filled, so zero is answered before the tables are used.
        if (x == 0 || y == 0) {
            return 0;
        }
        // Example: multiply(3, 9) adds logs 1 and 2 and returns powers[3] = 27.
        final int s = (logs[x] + logs[y]) % (929 - 1);
        return powers[s];
    }
}
