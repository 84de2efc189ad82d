/*
 * Supplies a list of Entry objects when asked.
 */
package unnamed;

import java.util.List;

public interface EntryProvider {
    List<Entry> getEntries();
}
