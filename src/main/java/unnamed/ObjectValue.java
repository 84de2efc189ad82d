package unnamed;

/**
 * A number value of the tag language; null stands for NaN, as a missing number does in script.
 * Equal when the doubles are.
 */
public final class ObjectValue implements SettingValue {
    public final double value;

    public ObjectValue(Double value) {
        this.value = value == null ? Double.NaN : value;
    }

    /** Whole numbers print without a fraction (2, not 2.0), as script prints them. */
    @Override
    public String stringValue() {
        if (!Double.isInfinite(value) && value == Math.rint(value) && Math.abs(value) < 9e15) {
            return Long.toString((long) value);
        }
        return Double.toString(value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ObjectValue && Double.compare(((ObjectValue) o).value, value) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(value);
    }

    @Override
    public String toString() {
        return stringValue();
    }
}
