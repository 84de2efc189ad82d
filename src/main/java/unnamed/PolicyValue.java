package unnamed;

/**
 * An enum-valued field of SettingsMessage (field 7): the int the record carries. Two
 * holders of the same int are equal.
 */
public final class PolicyValue implements Valued {
    public final int value;

    public PolicyValue(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof PolicyValue && (((PolicyValue) other).value == value);
    }

    @Override
    public final int hashCode() {
        return value;
    }
}
