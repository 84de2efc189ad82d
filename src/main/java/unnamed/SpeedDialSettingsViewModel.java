package unnamed;

import com.opera.android.settings.SettingsManager;

/** The speed dial settings screen's state, followed while the screen's model lives. */
public final class SpeedDialSettingsViewModel extends SettingsFragmentBase<SpeedDialState> {
    public final SpeedDialStateSource store;

    public SpeedDialSettingsViewModel(SettingsManager settingsManager, DnsProvider host, SpeedDialStateSource store) {
        super(settingsManager, host);
        this.store = store;
        store.startObserving();
    }

    @Override
    public void reset() {
        store.stopObserving();
    }
}
