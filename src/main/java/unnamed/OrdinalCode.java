/*
 * Integer-valued constants 0 through 6, shared as static instances. fromValue maps an int to the
 * matching instance and getValue gives the int back. equals is not overridden, so instances
 * compare by identity: those from the constants or fromValue match each other, while the public
 * constructor makes new ones that match none.
 */
package unnamed;

public final class OrdinalCode implements Valued {
    public static final OrdinalCode ZERO = new OrdinalCode(0);
    public static final OrdinalCode ONE = new OrdinalCode(1);
    public static final OrdinalCode TWO = new OrdinalCode(2);
    public static final OrdinalCode THREE = new OrdinalCode(3);
    public static final OrdinalCode FOUR = new OrdinalCode(4);
    public static final OrdinalCode FIVE = new OrdinalCode(5);
    public static final OrdinalCode SIX = new OrdinalCode(6);
    public final int value;

    public OrdinalCode(int rawValue) {
        this.value = rawValue;
    }

    /**
     * For example, fromValue(3) returns THREE; values outside 0 to 6, such as 7 or -1, throw
     * IllegalArgumentException.
     */
    public static final OrdinalCode fromValue(int i) {
        if (i == 0) {
            return ZERO;
        }
        if (i == 1) {
            return ONE;
        }
        if (i == 2) {
            return TWO;
        }
        if (i == 3) {
            return THREE;
        }
        if (i == 4) {
            return FOUR;
        }
        if (i == 5) {
            return FIVE;
        }
        if (i == 6) {
            return SIX;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
