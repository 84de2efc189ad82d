package unnamed;

import com.opera.android.settings.SettingsManager;

/** The model of the browser event settings page; it keeps the event sink it reports to. */
public final class BrowserEventSettingsViewModel extends SettingsFragmentBase<Object> {
    public final BrowserEventSink eventSink;

    public BrowserEventSettingsViewModel(BrowserEventSink eventSink, SettingsActions host, SettingsManager settingsManager) {
        super(settingsManager, host);
        this.eventSink = eventSink;
    }
}
