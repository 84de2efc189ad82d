/*
 * Wraps an int so it can be passed where a Valued is expected. ZERO, ONE and TWO are shared
 * instances for the most common values.
 */
package unnamed;

public final class OptionValue implements Valued {
    public static final OptionValue ZERO = new OptionValue(0);
    public static final OptionValue ONE = new OptionValue(1);
    public static final OptionValue TWO = new OptionValue(2);
    public final int value;

    public OptionValue(int value) {
        this.value = value;
    }

//! region overrides

    @Override
    public final int getValue() {
        return this.value;
    }

//! endregion

}
