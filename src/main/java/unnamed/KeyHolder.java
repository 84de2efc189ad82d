package unnamed;

/**
 * Shared single-element set holding "hk".
 */
public final class KeyHolder {
    public static final SingleValueSet hkKey;

    static {
        hkKey = new SingleValueSet<>("hk");
    }
}
