package unnamed;

/** Told the key of a preference that changed (OfflinePagesPrefsListener). */
public interface PrefsChangeListener {
    void onPreferenceChanged(String key);
}
