/*
 * SettingDefaults subclass with one constant, DEFAULT_VALUE, set to zero.
 */
package unnamed;

public final class Defaults3 extends SettingDefaults {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
