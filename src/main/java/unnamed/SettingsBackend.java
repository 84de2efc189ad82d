package unnamed;

/** Where settings are kept: typed reads and writes by key, defaults, and change listeners. */
public interface SettingsBackend {
    boolean contains(String key);

    int getInt(String key, int defaultValue);

    long getLong(String key, long defaultValue);

    String getString(String key, String defaultValue);

    void putInt(int value, int defaultValue, String key);

    void putLong(long value, long defaultValue, String key);

    void putString(String value, String defaultValue, String key);

    void remove(String key);

    void overrideIntDefault(int value, int defaultValue, String key);

    void setDarkenWebsitesDefault(int value);

    void setCurrentWallpaper(String id, String data);

    void addListener(SettingChangeListener listener);
}
