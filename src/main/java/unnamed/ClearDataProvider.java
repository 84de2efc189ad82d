package unnamed;

/**
 * Opens the clear-browsing-data screens; the main menu finds it in its host's services (the
 * activity registers its SettingsActions).
 */
public interface ClearDataProvider {
    /** Opens the screen for clearing browsing data. */
    void showClearData();

    /** Opens the same screen for clearing the cache (its cache row starts checked). */
    void showClearCache();
}
