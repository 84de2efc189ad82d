/*
 * Copies bit 0x40 of settingsState's data into an integer setting whenever a load-state change is
 * reported; it registers itself as a listener on construction.
 */
package unnamed;

import com.opera.android.settings.SettingsManager;

public final class PreferenceSyncListener implements ContentCache.Listener {
    public final SettingsManager settingsManager;
    public final OnboardingSettings settingsState;

    public PreferenceSyncListener(SettingsManager settingsManager, OnboardingSettings settingsState) {
        this.settingsManager = settingsManager;
        this.settingsState = settingsState;
        settingsState.addListener(this);
    }

    @Override
    public final void onLoadStateChanged(boolean isLoaded) {
        // The value comes from the flag alone: flags 0x41 give 1 and 0x01 give 0, whatever
        // isLoaded says.
        boolean checked = (settingsState.getData().flags & 0x40) != 0;
        settingsManager.setIntSetting(checked ? 1 : 0, "");
    }
}
