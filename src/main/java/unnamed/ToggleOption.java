/*
 * Wraps an int behind Valued, with shared instances for 0 and 1; equals is not overridden, so
 * comparison is by identity.
 */
package unnamed;

public final class ToggleOption implements Valued {
    public static final ToggleOption ZERO = new ToggleOption(0);
    public static final ToggleOption ONE = new ToggleOption(1);

    public final int value;

    public ToggleOption(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
