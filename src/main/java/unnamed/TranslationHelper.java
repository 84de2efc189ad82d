package unnamed;

/**
 * Opens the language and translation settings screens (SettingsNavigator does it).
 */
public interface TranslationHelper {
    void openSettingsWithArgs(int... args);

    void openSettingsRoot();

    void openBrowserPage();

    void openLanguageSettings();

    /**
     * Opens the translation settings page itself, with nothing highlighted (the excluded sites
     * row's click, ExcludedSitesCallback).
     */
    default void reload() {
        openSettingsWithArgs();
    }
}
