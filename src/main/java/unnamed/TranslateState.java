package unnamed;

/**
 * The page-translation settings at one moment: whether translation is on and the language pages
 * are translated to (LanguageRepository2.buildState).
 */
public final class TranslateState {
    public final boolean enabled;
    public final SettingKey targetLanguage;

    public TranslateState(boolean enabled, SettingKey targetLanguage) {
        this.enabled = enabled;
        this.targetLanguage = targetLanguage;
    }
}
