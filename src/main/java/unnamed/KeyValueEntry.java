/*
 * Immutable holder of a key, a value and a boolean encrypted flag.
 */
package unnamed;

public final class KeyValueEntry {
    public final boolean encrypted;
    public final String key;
    public final String value;

    public KeyValueEntry(String key, String value, boolean encrypted) {
        this.key = key;
        this.value = value;
        this.encrypted = encrypted;
    }
}
