/*
 * Two shared constants hold 0 and 1. Other values can still be made through the public
 * constructor.
 */
package unnamed;

/** Wraps a fixed integer value. */
public final class ValueOption implements Valued {
    public static final ValueOption ZERO = new ValueOption(0);
    public static final ValueOption ONE = new ValueOption(1);

    public final int value;

    public ValueOption(int id) {
        this.value = id;
    }

    @Override
    public final int getValue() {
        return this.value;
    }

}
