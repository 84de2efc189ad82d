package unnamed;

import com.opera.android.settings.SettingsManager;

/**
 * The toolbar settings page's model: its preferences and the picker that offers the toolbar hide
 * modes.
 */
public final class ToolbarSettingsViewModel {
    /** Offers the hide modes, the current one marked; the listener hears the one picked. */
    public interface HideModePicker {
        void show(SettingsManager.ToolbarHideMode currentValue, ToolbarDispositionListener2 listener, boolean onlyShowOnTop);
    }

    public final ToolbarPreferences preferences;
    public final HideModePicker hideModePicker;

    public ToolbarSettingsViewModel(ToolbarPreferences preferences, HideModePicker hideModePicker) {
        this.preferences = preferences;
        this.hideModePicker = hideModePicker;
    }
}
