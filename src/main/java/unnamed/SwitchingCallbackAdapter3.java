package unnamed;

import com.opera.android.settings.LanguageChoiceFragment;

/**
 * The language picker's listener made by SettingsNavigator (kind 23): the chosen language becomes
 * the repository's target language, kept in the setting its getTargetLanguage() reads.
 */
public final class SwitchingCallbackAdapter3 implements LanguageChoiceFragment.LanguageChoiceListener {
    public final LanguageRepository2 repository;
    public final int kind;

    public SwitchingCallbackAdapter3(LanguageRepository2 repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public void onLanguageChosen(SettingKey language) {
        repository.translatePrefs.setStringSetting("translate_web_pages_to_language",
                language != null ? language.code : null);
    }
}
