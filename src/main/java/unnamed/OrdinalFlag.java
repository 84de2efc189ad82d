/*
 * Integer-valued constants 0, 1 and 2 as shared instances exposing their int through getValue;
 * with no lookup method and no equals override, instances compare by identity.
 */
package unnamed;

public final class OrdinalFlag implements Valued {
    public static final OrdinalFlag VALUE_0 = new OrdinalFlag(0);
    public static final OrdinalFlag VALUE_1 = new OrdinalFlag(1);
    public static final OrdinalFlag VALUE_2 = new OrdinalFlag(2);
    public final int value;

    public OrdinalFlag(int rawValue) {
        this.value = rawValue;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
