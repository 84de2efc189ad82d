/*
 * Holds one static, raw-typed HashSet created when the class loads.
 */
package unnamed;

import java.util.HashSet;

public final class SetHolder2 {
    public static final HashSet items = new HashSet();
}
