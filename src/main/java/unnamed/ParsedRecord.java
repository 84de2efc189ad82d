/*
 * A mutable record of parsed attributes. Strings default to empty, url to null, the set to an
 * empty set, and numeric attributes to −1 to mean unset. addIfMatch accumulates a score that
 * collapses to −1 on a mismatch.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class ParsedRecord {
    public boolean active;
    public final int channelCount;
    public boolean enabled;
    public int encryptionMode;
    public float fillOpacity;
    public int fillRule;
    public int flags;
    public int frameCount;
    public String label;
    public boolean locked;
    public String name;
    public String namespace;
    public int padding;
    public Set<String> remotePaths;
    public int resetInterval;
    public int sampleRate;
    public String url;

    public ParsedRecord() {
        this.namespace = "";
        this.name = "";
        this.remotePaths = Collections.emptySet();
        this.label = "";
        this.url = null;
        this.enabled = false;
        this.active = false;
        // channelCount is final, so every instance keeps −1.
        this.channelCount = -1;
        this.frameCount = -1;
        this.sampleRate = -1;
        this.fillRule = -1;
        this.encryptionMode = -1;
        this.resetInterval = -1;
        this.locked = false;
    }

    /**
     * Example: current 2, increment 3, expected "a": an actual of "a" gives 5, while "b" gives −1.
     * When expected is empty or current is already −1, current is returned unchanged, so a −1
     * sticks through later calls.
     */
    public static int addIfMatch(int current, int increment, String expected, String actual) {
        if (!expected.isEmpty() && current != -1) {
            return expected.equals(actual) ? current + increment : -1;
        }
        return current;
    }
}
