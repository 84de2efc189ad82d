package unnamed;

/**
 * Opens the clear-browsing-data screens; the main menu finds it in its host's services.
 */
public interface ClearDataProvider {
    /** Opens the screen for clearing browsing data. */
    void showClearData();

    /** Opens the same screen set up for clearing the cache. */
    void showClearCache();
}
