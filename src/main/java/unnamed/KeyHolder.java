package unnamed;

/**
 * Shared single-element set holding "hk".
 */
public final class KeyHolder {
    public static final SingleValueSet hkKey;

    static {
        int i = com.google.common.collect.ImmutableSet.d;
        hkKey = new SingleValueSet<>("hk");
    }
}
