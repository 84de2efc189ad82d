package unnamed;

/**
 * An enum-valued field of MessageTypeV2 (field 6): the int the record carries. Two codes of the
 * same int are equal.
 */
public final class StateCode implements Valued {
    public final int value;

    public StateCode(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof StateCode && ((StateCode) other).value == value;
    }

    @Override
    public final int hashCode() {
        return value;
    }
}
