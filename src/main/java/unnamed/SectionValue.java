package unnamed;

/**
 * An enum-valued field of SettingsMessage (field 5): the int the record carries. Two
 * holders of the same int are equal.
 */
public final class SectionValue implements Valued {
    public final int value;

    public SectionValue(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof SectionValue && (((SectionValue) other).value == value);
    }

    @Override
    public final int hashCode() {
        return value;
    }
}
