package unnamed;

import java.util.Set;

/**
 * What the translation bar shows, as TranslateController publishes it: the page's language, the
 * languages never and always translated, whether pages are translated automatically, the target
 * and the selected language, the detection state, the translation's status, and whether the offer,
 * the select-language message and the tap hint are shown.
 */
public final class TranslateViewState {
    public final String pageLanguage;
    public final Set<SettingKey> neverLanguages;
    public final Set<SettingKey> alwaysLanguages;
    public final boolean autoTranslate;
    public final SettingKey targetLanguage;
    public final int detectionState;
    public final SettingKey selectedLanguage;
    public final TranslationStatus status;
    public final boolean offerEnabled;
    public final boolean selectLanguageMessage;
    public final boolean tapHint;

    public TranslateViewState(String pageLanguage, Set<SettingKey> neverLanguages, Set<SettingKey> alwaysLanguages,
            boolean autoTranslate, SettingKey targetLanguage, int detectionState, SettingKey selectedLanguage,
            TranslationStatus status, boolean offerEnabled, boolean selectLanguageMessage, boolean tapHint) {
        this.pageLanguage = pageLanguage;
        this.neverLanguages = neverLanguages;
        this.alwaysLanguages = alwaysLanguages;
        this.autoTranslate = autoTranslate;
        this.targetLanguage = targetLanguage;
        this.detectionState = detectionState;
        this.selectedLanguage = selectedLanguage;
        this.status = status;
        this.offerEnabled = offerEnabled;
        this.selectLanguageMessage = selectLanguageMessage;
        this.tapHint = tapHint;
    }
}
