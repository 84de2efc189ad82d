/*
 * Returns a boolean for a string plus a map of string pairs.
 */
package unnamed;

import java.util.Map;

public interface RequestFilter {
    boolean accept(String str, Map<String, String> map);
}
