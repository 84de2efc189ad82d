/*
 * Opens language-related settings screens on the stored context: the language settings fragment
 * with highlight arguments, a language chooser, a language page and a language choice list. Each
 * call builds a new fragment request. The screens that need a repository fetch one from the
 * provider at call time instead of holding one.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.browser.operb.R;
import com.opera.android.FragmentRequest;
import com.opera.android.settings.LanguageChoiceFragment;
import com.opera.android.settings.LanguageSettingsFragment;

import java.util.Arrays;

public final class SettingsNavigator implements TranslationHelper {
    public final Context context;
    public final Provider4<LanguageRepository2> provider;

    public SettingsNavigator(Context context, Provider4<LanguageRepository2> provider) {
        this.context = context;
        this.provider = provider;
    }

    @Override
    public void openSettingsWithArgs(int... args) {
        // Built the same way as NightModeLauncher.onIdsChanged, but aimed at
        // LanguageSettingsFragment.
        Bundle bundle = FragmentViewHighlightHelper.Companion.createHighlightArgs(3, args);
        FragmentRequest.Option[] options = new FragmentRequest.Option[0];
        FragmentRequest.FragmentTarget source =
                new FragmentRequest.FragmentTarget(null, LanguageSettingsFragment.class);
        Bundle arguments = bundle != null ? bundle : null;

        new FragmentRequest(source, arguments, 2, 4099, null, false, Arrays.asList(options), false)
                .showOn(this.context);
    }

    @Override
    public void openSettingsRoot() {
        FragmentRequest.forFragmentWithId(new LanguageChooserFragment(), 4099).showOn(this.context);
    }

    @Override
    public void openBrowserPage() {
        // A repository is fetched from the provider on every call and handed to the new page.
        FragmentRequest.forFragmentWithId(new LanguagePageFragment(this.provider.get()), 4099)
                .showOn(this.context);
    }

    @Override
    public void openLanguageSettings() {
        // Fetched once, so the callback adapter, the selected list and the mapped list all use the
        // same repository object.
        LanguageRepository2 languageRepository = this.provider.get();

        // Supported languages are read twice. One read uses this navigator's context for the shown
        // list. The other uses the repository's own context, is mapped through SwitchingFunction
        // and is collected into a new ArrayList.
        FragmentRequest.forFragmentWithId(
                        new LanguageChoiceFragment(
                                R.string.settings_choose_language,
                                LanguageRepository2.supportedLanguages(this.context),
                                new SwitchingCallbackAdapter3(languageRepository, 23),
                                languageRepository.selectedLanguages(true),
                                ListUtils.newArrayListFrom(ViewFinder.map(
                                        LanguageRepository2.supportedLanguages(languageRepository.context),
                                        new SwitchingFunction(languageRepository, 1))
                                )
                        ),
                        4099
                )
                .showOn(this.context);
    }

}
