package unnamed;

import com.opera.android.browser.ChromiumTab;
import com.opera.android.browser.Tab;
import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.translate_web_pages.TranslationData;

/**
 * Carries four untyped arguments plus mode, and casts them in run according to mode. Mode 0 treats
 * them as params, action, headers and callback, and calls action.perform. Any other mode treats
 * them as a translate controller, request, tab and translation data. It hands the request to the
 * state manager, then updates the controller's counters, language detection, translation session
 * and offer state for the tab.
 */
public final class TranslationTask implements Runnable {
    /**
     * Chooses how run casts the four Object fields: 0 for the perform path, every other value for
     * the translation path.
     */
    public final int mode;
    public final Object controller;
    public final Object request;
    public final Object tab;
    public final Object translationData;

    public TranslationTask(final Object controller, final Object request, final Object tab, final Object translationData, final int mode) {
        this.mode = mode;
        this.controller = controller;
        this.request = request;
        this.tab = tab;
        this.translationData = translationData;
    }

    @Override
    public final void run() {
        final int mode = this.mode;
        final Object translationData2 = this.translationData;
        final Object tab2 = this.tab;
        final Object request2 = this.request;
        final Object controller = this.controller;
        switch (mode) {
            case 0: {
                // Each cast throws ClassCastException if the constructor received objects of other
                // types for this mode.
                final ViewModelAction.Params params = (ViewModelAction.Params)controller;
                final ViewModelAction action = (ViewModelAction)request2;
                final RequestHeaders headers = (RequestHeaders)tab2;
                final RequestCallback callback = (RequestCallback)translationData2;
                action.perform(params.target, params.options, headers, callback);
                return;
            }
            default: {
                final TranslateController translateController = (TranslateController)controller;
                final TranslationRequest translationRequest = (TranslationRequest)request2;
                final Tab tab3 = (Tab)tab2;
                final TranslationData translationData3 = (TranslationData)translationData2;
                final TranslationController stateManager = translateController.stateManager;
                // The request is stored before any branch is taken, even when it is null.
                stateManager.setRequest(translationRequest);
                final LanguageChecker offers = translateController.offers;
                // An untranslatable tab clears the pending count, deferred detection and the picked
                // language and runs TranslationRunnable with 2. Pending work runs only when a request exists.
                if (!LanguageChecker.isTranslatable(offers.config, tab3)) {
                    translateController.pendingCount = 0;
                    translateController.detectDeferred = false;
                    translateController.autoDetect.overrideKey = null;
                    translateController.runGuarded(new TranslationRunnable(translateController, 2));
                    if (translationRequest != null) {
                        translateController.runPending();
                    }
                } else if (translationRequest == null) {
                    // A translatable tab with no request only resets the counters. It keeps
                    // overrideKey and schedules nothing.
                    translateController.pendingCount = 0;
                    translateController.detectDeferred = false;
                } else {
                    final String url = tab3.getUrl();
                    // The URL goes to the name resolver before autoDetect hears of the page
                    // change.
                    translateController.nameResolver.setUrl(url);
                    final String language = translationData3.targetLanguage;
                    translateController.autoDetect.onPageChanged(tab3, language);
                    // Only status 2 can keep or start a translation session. Any other status, or
                    // a null source or target name, goes on to the offer update below.
                    if (translationData3.status == 2) {
                        final String sourceName = translateController.getLanguageName(translateController.getSelectedLanguage());
                        final TranslationSettings languageSettings = translateController.translator;
                        SettingKey targetLanguage = languageSettings.targetLanguage;
                        // The preferred target language is filled in lazily and stored on the
                        // settings, so later runs reuse it instead of asking again.
                        if (targetLanguage == null) {
                            targetLanguage = languageSettings.languages.getPreferred(true);
                            languageSettings.targetLanguage = targetLanguage;
                        }
                        final String targetName = translateController.getLanguageName(targetLanguage);
                        final TranslationResult session = stateManager.result;
                        // An active translation with the same source and target names is kept
                        // instead of restarted.
                        if (session instanceof TranslationRequestImpl.Job && session.status.getValue().isInProgress()
                                && ((TranslationRequestImpl.Job) session).source.equals(sourceName) && ((TranslationRequestImpl.Job) session).target.equals(targetName)) {
                            translateController.updateOfferState(1, tab3);
                            translateController.checkLanguage(tab3);
                            return;
                        }
                        // Any other session is cancelled first. If either name is null, nothing
                        // new is requested and the cancelled state remains.
                        stateManager.cancel();
                        if (sourceName != null && targetName != null) {
                            stateManager.requestTranslation(sourceName, targetName);
                            translateController.updateOfferState(1, tab3);
                            translateController.checkLanguage(tab3);
                            return;
                        }
                    }
                    final ChromiumContent content = ChromiumTab.getContentFor(tab3);
                    // An offer is available only when content exists and navigationIndex > 0. For
                    // example, a tab whose navigationIndex is 0, or one with no content, gets
                    // false.
                    offers.setOfferAvailable(content != null && content.navigationIndex > 0);
                    translateController.checkLanguage(tab3);
                }
                return;
            }
        }
    }
}
