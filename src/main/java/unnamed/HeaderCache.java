/*
 * Holds a typed string map and a raw HashMap as plain mutable fields.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class HeaderCache {
   public Map<String, String> values;
   public final HashMap map = new HashMap();
}
