/*
 * Wraps a fixed int as a Valued; getValue returns it unchanged.
 */
package unnamed;

public final class IndexedValue implements Valued {
    /**
     * Shared instances for 0 to 8; equals is not overridden, so two instances holding the same
     * value are different objects and compare unequal.
     */
    public static final IndexedValue VALUE_0 = new IndexedValue(0);
    public static final IndexedValue VALUE_1 = new IndexedValue(1);
    public static final IndexedValue VALUE_2 = new IndexedValue(2);
    public static final IndexedValue VALUE_3 = new IndexedValue(3);
    public static final IndexedValue VALUE_4 = new IndexedValue(4);
    public static final IndexedValue VALUE_5 = new IndexedValue(5);
    public static final IndexedValue VALUE_6 = new IndexedValue(6);
    public static final IndexedValue VALUE_7 = new IndexedValue(7);
    public static final IndexedValue VALUE_8 = new IndexedValue(8);

    public final int value;

    public IndexedValue(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
