package unnamed;

/**
 * An enum-valued field of SettingsMessage (field 0): the int the record carries. Two
 * holders of the same int are equal.
 */
public final class HeaderValue implements Valued {
    public final int value;

    public HeaderValue(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof HeaderValue && (((HeaderValue) other).value == value);
    }

    @Override
    public final int hashCode() {
        return value;
    }
}
