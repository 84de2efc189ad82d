/*
 * Declares callbacks to put a string pair, replace the id and blocked sets, and remove one entry
 * by string.
 */
package unnamed;

import java.util.HashSet;

public interface SetListener {
    void putValue(String str, String str2);

    void setIds(HashSet hashSet);

    void setBlocked(HashSet hashSet);

    void remove(String str);
}
