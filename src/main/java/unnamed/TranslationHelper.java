package unnamed;

/**
 * Opens the language and translation settings screens (SettingsNavigator does it).
 */
public interface TranslationHelper {
    void openSettingsWithArgs(int... args);

    void openSettingsRoot();

    void openBrowserPage();

    void openLanguageSettings();
}
