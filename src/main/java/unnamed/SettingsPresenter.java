/*
 * Settings fragment base keyed by ScopedKey that hands the settings manager and DNS provider to
 * its base and keeps the state view model.
 */
package unnamed;

import com.opera.android.settings.SettingsManager;

public final class SettingsPresenter extends SettingsFragmentBase<ScopedKey> {
    public final SettingsStateViewModel controller;

    public SettingsPresenter(SettingsStateViewModel settingsStateViewModel, SettingsManager settingsManager, DnsProvider dnsProvider) {
        super(settingsManager, dnsProvider);
        this.controller = settingsStateViewModel;
    }
}
