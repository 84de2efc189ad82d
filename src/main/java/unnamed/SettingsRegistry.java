package unnamed;

import android.content.SharedPreferences;

/**
 * Settings kept in one preferences file; each Setting is a key there with its default value.
 */
public class SettingsRegistry {
    public enum ValueType {
        DEFAULT
    }

    /** One setting: its preferences, key, default value and the kind of value it holds. */
    public static final class Setting {
        public final SharedPreferences preferences;
        public final String key;
        public final int defaultValue;
        public final ValueType type;

        public Setting(SharedPreferences preferences, String key, int defaultValue, ValueType type) {
            this.preferences = preferences;
            this.key = key;
            this.defaultValue = defaultValue;
            this.type = type;
        }
    }

    public final SharedPreferences preferences;

    public SettingsRegistry(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
