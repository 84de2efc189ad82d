/*
 * Holds one shared instance and a static enabled flag, which is false until set.
 */
package unnamed;

public final class SingletonHolder2 {
    public static boolean enabled;
    public static final SingletonHolder2 INSTANCE = new SingletonHolder2();
}
