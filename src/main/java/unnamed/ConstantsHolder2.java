/*
 * Holds one int constant, NONE, which the static initializer sets to zero.
 */
package unnamed;

public final class ConstantsHolder2 {
    public static final int NONE;

    static {
        NONE = 0;
        ConstantsHolder2.class.getClassLoader();
    }
}
