package unnamed;

import com.opera.android.settings.SettingsManager;

import java.util.Arrays;
import java.util.List;

/**
 * The toolbar hiding picker's options (SettingsActions.pickToolbarHideMode): every mode, or only
 * "never" and "when scrolling" where only the top toolbar shows (the tablet form, as
 * OptionPickerFragment lists them); a pick goes to the listener.
 */
public final class ToolbarHideOptions extends MenuController.MenuState {
    public final ToolbarDispositionListener listener;
    public final boolean onlyShowOnTop;

    public ToolbarHideOptions(SettingsManager.ToolbarHideMode currentValue, ToolbarDispositionListener listener, boolean onlyShowOnTop) {
        super(currentValue);
        this.listener = listener;
        this.onlyShowOnTop = onlyShowOnTop;
    }

    @Override
    public final List<? extends MenuEntry> getEntries() {
        return onlyShowOnTop
                ? Arrays.asList(SettingsManager.ToolbarHideMode.NEVER, SettingsManager.ToolbarHideMode.BOTH)
                : Arrays.asList(SettingsManager.ToolbarHideMode.values());
    }

    @Override
    public final void select(MenuEntry entry) {
        listener.invoke(entry);
    }
}
