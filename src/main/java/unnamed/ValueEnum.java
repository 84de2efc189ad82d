/*
 * Int-valued constant type with two shared instances, DENIED holding 0 and GRANTED holding 1;
 * getValue returns the stored int.
 */
package unnamed;

public final class ValueEnum implements IntValued {
    public static final ValueEnum DENIED = new ValueEnum(0);
    public static final ValueEnum GRANTED = new ValueEnum(1);
    public final int value;

    public ValueEnum(int arg) {
        this.value = arg;
    }

    @Override // unnamed.IntValued
    public final int getValue() {
        return this.value;
    }
}
