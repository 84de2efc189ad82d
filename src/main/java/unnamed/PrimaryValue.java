package unnamed;

/**
 * The value of field 0 of a MessageDescriptor record: an int code, kept as a whole and merged
 * by the newer record's value winning (SerializableRecord.mergeLast).
 */
public final class PrimaryValue implements Valued {
    public final int value;

    public PrimaryValue(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof PrimaryValue && ((PrimaryValue) o).value == this.value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }
}
