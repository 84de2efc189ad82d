package unnamed;

import com.opera.android.GeneralPrefs;

/**
 * Holds the GeneralPrefs it was given; the reference never changes.
 */
public final class PrefsHolder {

    public final GeneralPrefs prefs;

    public PrefsHolder(GeneralPrefs prefs) {
        this.prefs = prefs;
    }
}
