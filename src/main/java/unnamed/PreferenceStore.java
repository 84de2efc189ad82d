/*
 * Defines a key-value store: typed getters that each take a fallback value, writers for strings
 * and for int, long or string groups, a version setter and a sink for change records.
 */
package unnamed;

public interface PreferenceStore {

    void putString(String key, String value);

    void putIntPair(int first, int second, String name);

    void recordIntPair(int first, int second, String name);

    void putLongPair(long first, long second, String name);

    void putStringTriple(String first, String second, String third);

    void setVersion(int version);

    void putChange(ChangeRecord change);

    boolean contains(String key);

    int getInt(String key, int defaultValue);

    long getLong(String key, long defaultValue);

    String getString(String key, String defaultValue);

    void remove(String key);
}
