package unnamed;

import android.content.SharedPreferences;

/**
 * A step run on a preferences file once it is loaded, before anyone else reads it: moves or
 * rewrites old values, or hands the loaded file on.
 */
public interface PrefsMigration {
    void migrate(SharedPreferences prefs);
}
