package unnamed;

/**
 * An enum-valued field of SchemaMessage2 (field 10): the int the record carries. Two holders of the
 * same int are equal.
 */
public final class RecordExtra implements Valued {
    public final int value;

    public RecordExtra(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof RecordExtra && ((RecordExtra) other).value == value;
    }

    @Override
    public final int hashCode() {
        return value;
    }
}
