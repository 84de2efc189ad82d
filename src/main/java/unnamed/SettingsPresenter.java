package unnamed;

import com.opera.android.settings.SettingsManager;

/**
 * The superclass watches the settings and DNS provider; the view model is kept as the controller.
 */
public final class SettingsPresenter extends SettingsWatcher<SettingsSnapshot> {
    public final SettingsController controller;

    public SettingsPresenter(SettingsStateViewModel settingsStateViewModel, SettingsManager settingsManager, DnsProvider dnsProvider) {
        super(settingsManager, dnsProvider);
        this.controller = settingsStateViewModel;
    }
}
