package unnamed;

/**
 * Shared single-element set holding "hk".
 */
public final class KeyHolder {
    public static final SingleValueSet hkKey;

    static {
        int i = com.google.common.collect.i.d;
        hkKey = new SingleValueSet<>("hk");
    }
}
