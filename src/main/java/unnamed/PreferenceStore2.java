package unnamed;

import android.content.SharedPreferences;

/**
 * Holds the shared preferences that a single preference value (BooleanPreference) reads and
 * writes.
 */
public interface PreferenceStore2 {
    SharedPreferences getPreferences();
}
