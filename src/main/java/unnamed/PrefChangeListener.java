/*
 * Adapts a SharedPreferences change callback for one GeneralPrefs key. It forwards to the owning
 * PrefListener only when the changed key equals that key's name.
 */
package unnamed;

import android.content.SharedPreferences;

import com.opera.android.GeneralPrefs;

public final class PrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final GeneralPrefs.PrefListener owner;
    public final GeneralPrefs.PrefKey pref;

    public PrefChangeListener(GeneralPrefs.PrefListener prefListener, GeneralPrefs.PrefKey prefKey) {
        this.owner = prefListener;
        this.pref = prefKey;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        GeneralPrefs.PrefListener prefListener = this.owner;
        // Throws NullPointerException when owner is null, before any key comparison.
        prefListener.getClass();

        GeneralPrefs.PrefKey prefKey = this.pref;
        // Called as prefKey.key.equals(key), so a null changed key never matches and is ignored.
        if (prefKey.key.equals(key)) {
            prefListener.onChanged(prefKey);
        }
    }
}
