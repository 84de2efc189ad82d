package unnamed;

import android.view.View;

import com.opera.android.FragmentRequest;
import com.opera.android.settings.LanguageChoiceFragment;
import com.opera.android.settings.LanguageSettingsFragment;
import com.opera.android.settings.SiteSettingsFragment;
import com.opera.android.settings.Web3NetworkFragment;

/**
 * Click handler of a settings button; the kind picks the screen and what the button does.
 */
public final class ToggleClickAction implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ToggleClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                // Save: the same check and save as the dialog's positive action.
                ((CreateSyncPassphraseFragment) target).onDialogCancelled();
                return;
            case 2: {
                // Add language: the language picked in the chooser joins the page's list (always translate).
                LanguageSettingsFragment page = (LanguageSettingsFragment) target;
                FragmentRequest.forFragmentWithId(new LanguageChoiceFragment(com.browser.operb.R.string.settings_choose_language,
                        LanguageRepository2.supportedLanguages(page.requireContext()),
                        language -> page.languageRepository.setLanguageRule(language, 0), null, null), 4099)
                        .showOn(page.requireContext());
                return;
            }
            case 3:
                FragmentRequest.forFragmentWithId(new Web3NetworkFragment(), 4099)
                        .showOn(((SiteSettingsFragment) target).requireContext());
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
