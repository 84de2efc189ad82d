package unnamed;

import com.opera.android.settings.SettingsManager;

/**
 * The toolbar settings as the toolbar settings page reads them: the hide mode of the current app
 * layout, the address bar position and the app layout, all from SettingsManager.
 */
public final class ToolbarPreferences {
    public final SettingsManager settingsManager;

    public ToolbarPreferences(SettingsManager settingsManager) {
        this.settingsManager = settingsManager;
    }

    public final SettingsManager.ToolbarHideMode getHideMode() {
        return settingsManager.getToolbarMode(settingsManager.getAppLayout());
    }

    public final SettingsManager.AddressBarPosition getAddressBarPosition() {
        return settingsManager.getAddressBarPosition();
    }

    public final SettingsManager.AppLayout getAppLayout() {
        return settingsManager.getAppLayout();
    }

    /** Stores the mode's ordinal under the key getToolbarMode reads for the current layout. */
    public final void setHideMode(SettingsManager.ToolbarHideMode mode) {
        if (getAppLayout() == SettingsManager.AppLayout.CLASSIC) {
            settingsManager.setIntSetting(mode.ordinal(), "toolbar_disposition_classic");
        } else {
            settingsManager.setIntSetting(mode.ordinal(), "toolbar_disposition_tablet");
        }
    }
}
