package unnamed;

import java.util.Objects;

/**
 * A (target, kind) callback. Kind 25 (TranslationSheetView's language menu, target the
 * TranslateController): a language is checked when it is the page's language (the user's
 * override, else the detected one). Kind 5 (BrowserSettingsFragment's state observer) shows the
 * page's state (LocalizeSettings.State) in its rows.
 */
public final class StateCallback implements LanguageCheck, androidx.lifecycle.Observer<Object> {
    public final Object target;
    public final int kind;

    public StateCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean test(SettingKey language) {
        return Objects.equals(language, ((TranslateController) target).getSelectedLanguage());
    }

    /** A callback held for the target with no kind of its own (VpnController.stateCallback; nothing calls it). */
    public StateCallback(Object target) {
        this(target, -1);
    }

    /** Kind 5 (BrowserSettingsFragment's state observer): the language and new tabs rows show the state's values. */
    @Override
    public final void onChanged(Object state) {
        FragmentBrowserSettingsBinding binding = ((BrowserSettingsFragment) target).getBinding();
        LocalizeSettings.State settings = (LocalizeSettings.State) state;
        SettingKey language = SettingKey.of(SettingKey.FROM_SETTINGS, settings.language);
        binding.language.setStatus(language != null ? language.getDisplayName(binding.root.getContext()) : "");
        binding.newTabs.setStatus(settings.newTabs.getLabel(binding.root.getResources()));
    }
}

