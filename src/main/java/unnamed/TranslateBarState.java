package unnamed;

import java.util.Collections;
import java.util.Set;

/** What the translate bar shows: SwitchingCallbackAdapter kind 9 applies it to a TranslateBar. */
public final class TranslateBarState {
    /** 0: the source language is being detected; 1: ready. */
    public final int status;
    public final TranslationState translation;
    public final SettingKey sourceLanguage;
    public final SettingKey targetLanguage;
    public final String pageLanguage;
    public final Set<SettingKey> supportedLanguages;
    public final Set<String> blockedLanguages;
    public final boolean optionsEnabled;
    public final boolean visible;
    public final boolean highlight;
    public final boolean showError;

    public TranslateBarState(int status, TranslationState translation, SettingKey sourceLanguage,
            SettingKey targetLanguage, String pageLanguage, Set<SettingKey> supportedLanguages,
            Set<String> blockedLanguages, boolean optionsEnabled, boolean visible,
            boolean highlight, boolean showError) {
        this.status = status;
        this.translation = translation;
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
        this.pageLanguage = pageLanguage;
        this.supportedLanguages = supportedLanguages != null ? supportedLanguages : Collections.emptySet();
        this.blockedLanguages = blockedLanguages != null ? blockedLanguages : Collections.emptySet();
        this.optionsEnabled = optionsEnabled;
        this.visible = visible;
        this.highlight = highlight;
        this.showError = showError;
    }
}
