package unnamed;

import com.opera.android.settings.SettingsManager;

/**
 * Stores the night mode chosen in the mode picker through the controller's settings.
 */
public final class ModeSelectedCallback {
    public final NightModeSettingsController controller;

    public ModeSelectedCallback(NightModeSettingsController controller) {
        this.controller = controller;
    }

    public final void onModeSelected(SettingsManager.Mode mode) {
        controller.settingsManager.setNightModeState(mode.getState());
    }
}
