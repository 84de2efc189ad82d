package unnamed;

/**
 * The night mode settings screen, as NightModeSettingsController's type of screen state. No
 * member is called through it.
 */
public interface NightModeSettingsView {
}
