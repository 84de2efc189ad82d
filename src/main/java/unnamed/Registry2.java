/*
 * One global instance holding a raw-typed HashMap of entries, with no locking of its own.
 */
package unnamed;

import java.util.HashMap;

public final class Registry2 {

    public static final Registry2 INSTANCE = new Registry2();
    public final HashMap entries = new HashMap<>();
}
