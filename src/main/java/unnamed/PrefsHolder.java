package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.opera.android.GeneralPrefs;

/**
 * Holds the GeneralPrefs it was given; the reference never changes. Made without them, it holds
 * the app's default shared preferences instead, opened on first use.
 */
public final class PrefsHolder {

    public final GeneralPrefs prefs;

    public final ActivityWrapper<SharedPreferences> preferences;

    public PrefsHolder(GeneralPrefs prefs) {
        this.prefs = prefs;
        this.preferences = null;
    }

    public PrefsHolder() {
        this.prefs = null;
        this.preferences = new ActivityWrapper<SharedPreferences>() {
            @Override
            public SharedPreferences create() {
                return PreferenceManager.getDefaultSharedPreferences(AppContextHolder.context);
            }
        };
    }
}
