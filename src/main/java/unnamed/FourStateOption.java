/*
 * Four shared constants cover the values 0 to 3. The public constructor can still make other
 * values, and because equals is not overridden, a new FourStateOption(1) is not equal to ONE.
 */
package unnamed;

/** Wraps a fixed integer value. */
public final class FourStateOption implements Valued {
    public static final FourStateOption ZERO = new FourStateOption(0);
    public static final FourStateOption ONE = new FourStateOption(1);
    public static final FourStateOption TWO = new FourStateOption(2);
    public static final FourStateOption THREE = new FourStateOption(3);

    public final int value;

    public FourStateOption(int id) {
        this.value = id;
    }

    @Override
    public final int getValue() {
        return this.value;
    }

}
