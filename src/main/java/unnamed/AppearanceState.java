package unnamed;

/**
 * What the appearance settings screen shows (DispatchingCallback kind 3): the theme and accent
 * colour choices, the labs row, the main switch and the optional section.
 */
public final class AppearanceState {
    public final SettingsState settings;
    public final LabsState labs;
    public final boolean switchChecked;
    public final SectionState section;

    public AppearanceState(SettingsState settings, LabsState labs, boolean switchChecked, SectionState section) {
        this.settings = settings;
        this.labs = labs;
        this.switchChecked = switchChecked;
        this.section = section;
    }
}
