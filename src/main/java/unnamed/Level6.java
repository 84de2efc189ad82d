/*
 * An int-valued type with three shared instances for 0, 1 and 2. getValue returns the number each
 * instance was built with.
 */
package unnamed;

public final class Level6 implements IntValued {
    public static final Level6 FIRST = new Level6(0);
    public static final Level6 SECOND = new Level6(1);
    public static final Level6 THIRD = new Level6(2);
    
    public final int value;

    public Level6(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
