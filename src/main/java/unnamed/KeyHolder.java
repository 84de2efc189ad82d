/*
 * Holds a shared, immutable set whose only element is the key "hk".
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class KeyHolder {
    public static final Set<String> hkKey;

    static {
        hkKey = Collections.singleton("hk");
    }
}
