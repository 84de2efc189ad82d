package unnamed;

/** A page of the settings (a settings fragment); AuthSettingsController tracks the ones that need authentication. */
public interface SettingsPage {
}
