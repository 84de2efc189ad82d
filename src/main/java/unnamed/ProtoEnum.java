/*
 * Wraps an int behind IntValued, with shared constants for 0 to 4.
 */
package unnamed;

public final class ProtoEnum implements IntValued {

    public static final ProtoEnum ZERO = new ProtoEnum(0);
    public static final ProtoEnum ONE = new ProtoEnum(1);
    public static final ProtoEnum TWO = new ProtoEnum(2);
    public static final ProtoEnum THREE = new ProtoEnum(3);
    public static final ProtoEnum FOUR = new ProtoEnum(4);

    public final int value;

    /**
     * equals is not overridden, so two instances compare by reference: new ProtoEnum(1) is not
     * equal to ONE.
     */
    public ProtoEnum(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
