package unnamed;

/** A boolean value of the tag language; null stands for false. Equal when the booleans are. */
public final class BooleanValue implements SettingValue {
    public final boolean value;

    public BooleanValue(Boolean value) {
        this.value = value != null && value;
    }

    @Override
    public String stringValue() {
        return Boolean.toString(value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BooleanValue && ((BooleanValue) o).value == value;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(value);
    }

    @Override
    public String toString() {
        return stringValue();
    }
}
