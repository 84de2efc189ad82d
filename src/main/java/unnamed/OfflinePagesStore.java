package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Where offline pages are saved: the "offline_pages_location" preference as last read. While
 * enabled, DispatchRunnable7 kind 7 registers one OfflinePagesPrefsListener and applies the
 * current preferences at once; a changed location is read again through it.
 */
public class OfflinePagesStore {
    public boolean enabled;
    public boolean listenerRegistered;
    public final List<PrefsChangeListener> listeners = new ArrayList<>();
    /** The stored location: null for the default folder, "" for saved_pages, else a URI. */
    public String location;

    /** Reads the location anew; create tells whether the folder is to be made now (nothing here makes it). */
    public void updateLocation(SharedPreferences prefs, boolean create) {
        location = prefs.getString("offline_pages_location", null);
    }

    /** Passes a preference change on to the registered listeners. */
    public void onPreferenceChanged(String key) {
        for (PrefsChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPreferenceChanged(key);
        }
    }
}
