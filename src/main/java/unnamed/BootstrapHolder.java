/*
 * Holds a constant of 0; the static block also calls getClassLoader on the class and discards the
 * result.
 */
package unnamed;

public final class BootstrapHolder {

    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        BootstrapHolder.class.getClassLoader();
    }
}
