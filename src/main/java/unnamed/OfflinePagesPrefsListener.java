/*
 * Refreshes the offline page store's location whenever the location preference key changes.
 */
package unnamed;

import android.content.SharedPreferences;

public final class OfflinePagesPrefsListener implements PrefsChangeListener {
    public final OfflinePagesStore store;
    public final SharedPreferences prefs;

    public OfflinePagesPrefsListener(OfflinePagesStore store, SharedPreferences prefs) {
        this.store = store;
        this.prefs = prefs;
    }

    @Override
    public final void onPreferenceChanged(String key) {
        // Comparing from the literal keeps a null key from throwing; every other key is ignored.
        if ("offline_pages_location".equals(key)) {
            store.updateLocation(prefs, false);
        }
    }
}
