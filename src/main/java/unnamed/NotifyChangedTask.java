package unnamed;

import com.opera.android.settings.SettingsManager;

/** Posted on the event bus when a setting changed: its key and the settings it belongs to. */
public final class NotifyChangedTask {
    public final SettingsManager value;
    public final String key;

    public NotifyChangedTask(SettingsManager value, String key) {
        this.value = value;
        this.key = key;
    }
}
