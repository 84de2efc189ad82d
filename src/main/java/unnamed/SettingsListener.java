package unnamed;

/** Told when a setting changes, with the setting's key. */
public interface SettingsListener {
    void onSettingChanged(String key);
}
