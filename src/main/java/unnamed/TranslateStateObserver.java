package unnamed;

import androidx.lifecycle.Observer;

import com.opera.android.custom_views.BottomIndicatorButton;

/**
 * Shows TranslateController's published TranslateViewState on the translation sheet
 * (TranslationSheetView registers it as kind 9, the only kind made): the source button names the
 * selected language, the target button the target language; the target button spins while the
 * translation runs, and the indicator sits under the target button once the page is translated,
 * else under the source button; the sheet shows while the page is offered a translation, and the
 * bar's menu names the selected language and its rules.
 */
public final class TranslateStateObserver implements Observer<TranslateViewState> {
    public final TranslationSheetView view;
    public final int kind;
    /** Whether the last state offered the page a translation. */
    public boolean offered;

    public TranslateStateObserver(TranslationSheetView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onChanged(TranslateViewState state) {
        if (state == null) {
            return;
        }
        // The bar shows when the page is offered a translation and goes when the offer does
        // (closing it hides it until the offer comes again).
        if (state.offerEnabled != offered) {
            offered = state.offerEnabled;
            this.view.model.visibility.update(offered);
        }
        TranslationSheetBinding binding = this.view.binding;
        TranslateController controller = this.view.translateController;
        String from = controller.getLanguageName(state.selectedLanguage);
        String to = controller.getLanguageName(state.targetLanguage);
        boolean inProgress = state.status != null && state.status.isInProgress();
        boolean translated = state.status != null && state.status.isFinished()
                && state.status instanceof TranslationStatus.State;
        setLabel(binding.translateFrom, from != null ? from : state.pageLanguage, false);
        setLabel(binding.translateTo, to, inProgress);
        // The bar's menu offers the page language's always and never rules, checked while the language has
        // them, and the never rule of the page's site, enabled while the page has a host.
        TranslateBarMenu menu = this.view.menu;
        menu.languageName = from != null ? from : "";
        menu.alwaysVisible = TranslateBarMenu.hasLanguageRule(controller.translator.selection, state.selectedLanguage, 0);
        menu.neverVisible = TranslateBarMenu.hasLanguageRule(controller.translator.selection, state.selectedLanguage, 1);
        menu.siteEnabled = controller.pageInfo.host != null;
        menu.siteVisible = menu.siteEnabled && controller.isSiteExcluded(controller.pageInfo.host);
        BottomIndicatorButton selected = translated || inProgress ? binding.translateTo : binding.translateFrom;
        if (binding.languageButtons.selectedButton != selected) {
            binding.languageButtons.select(selected);
        }
    }

    private static void setLabel(BottomIndicatorButton button, String label, boolean loading) {
        button.label = label != null ? label : "";
        button.loading = loading;
        button.updateLabel();
        button.updateIndicatorTint();
    }
}
