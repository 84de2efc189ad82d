/*
 * Wraps a single int and exposes it through IntValued, with shared instances for the values 0 to
 * 5; any other value needs a new instance.
 */
package unnamed;

public final class ValueCode implements IntValued {
    public static final ValueCode CODE_0 = new ValueCode(0);
    public static final ValueCode CODE_1 = new ValueCode(1);
    public static final ValueCode CODE_2 = new ValueCode(2);
    public static final ValueCode CODE_3 = new ValueCode(3);
    public static final ValueCode CODE_4 = new ValueCode(4);
    public static final ValueCode CODE_5 = new ValueCode(5);

    public final int value;

    public ValueCode(int i) {
        this.value = i;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
