/*
 * Keeps at most four Uri-to-bytes entries in insertion order; each put that pushes the size past
 * four drops the oldest inserted entry.
 */
package unnamed;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UriByteCache extends LinkedHashMap<Uri, byte[]> {
    public final int maxEntries = 4;

    public UriByteCache(int i) {
        super(i, 1.0f, false);
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry<Uri, byte[]> eldest) {
        return this.size() > maxEntries;
    }
}
