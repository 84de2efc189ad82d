/*
 * Store of SettingValue entries that are looked up, tested for and written by string key.
 */
package unnamed;

public interface KeyedStore {
    SettingValue get(String key);
    boolean contains(String key);
    void put(String key, SettingValue value);
}
