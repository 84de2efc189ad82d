/*
 * Coordinates page translation for the browser's tabs. It observes navigation and page loads,
 * reads the page's language, decides whether translation is offered or started automatically,
 * requests translations through TranslationController, and publishes a TranslateViewState for the
 * UI. Work runs through runGuarded, which sets isRunning, so publishState calls made meanwhile are
 * queued in refreshQueued and replayed once when the outermost guarded task ends. Language rules
 * come from LanguageRepository2 and TranslationSettings, detection state comes from
 * ContextTracker, and offer eligibility comes from LanguageChecker.
 */
package unnamed;

import J.N;

import androidx.lifecycle.LiveData;

import com.opera.android.BrowserActivity;
import com.opera.android.GeneralPrefs;
import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.ChromiumTab;
import com.opera.android.browser.EmptyTabObserver;
import com.opera.android.browser.Tab;
import com.opera.android.browser.TabManager;
import com.opera.android.browser.chromium.ChromiumContent;

import java.util.Collections;
import java.util.Set;

public final class TranslateController extends EmptyTabObserver implements TranslationSettings.Listener, TranslationNavigationObserver.TranslationHost {
    public final TabManager tabs;
    public final LanguageRepository2 settings;
    /**
     * Run by runPending, and only while settings.isEnabled() is true.
     */
    public final Runnable onChange;
    public final TranslationSettings translator;
    public final LanguageChecker offers;
    public final PageLanguageSource nameResolver;
    public final ContextTracker autoDetect;
    public final TranslationController stateManager;

    /**
     * Receives a new TranslateViewState on each publishState call that is not deferred.
     */
    public final LiveDataState<TranslateViewState> stateObservable = new LiveDataState<>();

    /**
     * Read by the next publish that is not deferred: it becomes newTapHint only while settings are
     * enabled, and that publish clears it either way.
     */
    public boolean pendingHint;
    /**
     * True while the outermost runGuarded task runs. Nested runGuarded calls run their task
     * directly and do not touch it.
     */
    public boolean isRunning;
    /**
     * Set when publishState is called during a guarded task. The outermost runGuarded then calls
     * refreshState once and clears it.
     */
    public boolean refreshQueued;
    public boolean detectDeferred;
    public int pendingCount = 0;

    public final LruCache2<String> languageLabel = new LruCache2<>("");
    /** The name of the language the page is translated into, as last asked (the page's translation data's target). */
    public final LruCache2<String> translationState = new LruCache2<>("");
    /** The page the offer was last worked out for (the bar menu's "never translate this site"). */
    public final PageInfo pageInfo = new PageInfo();

    /** The offered page's host; null for none or a URL without one. */
    public static final class PageInfo {
        public String host;
    }

    /**
     * All collaborators are built before this registers as a tab observer and subscribes to
     * LiveData, so any callback that arrives finds the final fields set. The language lists and
     * rules are observed through the activity's lifecycle and routed to translator. statusHolder
     * is observed with observeForever, which is not tied to that lifecycle.
     */
    public TranslateController(BrowserActivity activity, TabManager tabs, LanguageRepository2 settings, Runnable onChange, TaskRunner4 taskRunner, TranslationBubbleHelper config, int flags) {
        this.tabs = tabs;
        this.settings = settings;
        this.onChange = onChange;

        this.nameResolver = new PageLanguageSource(new TimerCallback(this, 5));

        this.translator = new TranslationSettings(new TranslationSettingsCallback(this, 0), activity, settings, config, this);

        this.autoDetect = new ContextTracker(new SwitchRunnable(this, 0), settings);

        this.stateManager = new TranslationController(settings, config, taskRunner, this::refreshState);

        this.offers = new LanguageChecker(new DelayedAction(this, 8), settings, tabs, flags);

        tabs.addTabObserver(this);

        var api = settings.languageLists;
        LiveData langKey = api.selection;
        // The user's language rules (LanguageRepository2's store; TranslationSettings.selection).
        LiveData mainTab = settings.store.languages;
        langKey.observe(activity, new DispatchAdapter2(translator, 12));
        mainTab.observe(activity, new RouteHandler(translator, 10));
        stateManager.statusHolder.observeForever(new SwitchingCallbackAdapter(this, 10));
    }

    /**
     * Runs the post-navigation work under the guard, so any state it publishes is collapsed into
     * one refresh at the end.
     */
    @Override
    public void onNavigationRequested(Tab tab, SettingKey navigationSetting, boolean isExternal) {
        runGuarded(new PostNavigationTask(this, isExternal, navigationSetting, tab));
    }

    /**
     * Completes detection that checkLanguage deferred because the tab was still loading. The flag
     * is cleared so later loads don't repeat it.
     */
    @Override
    public void onPageLoaded(BrowserTab browserTab) {
        if (detectDeferred) {
            applyStoredLanguage(browserTab);
            detectDeferred = false;
        }
    }

    /**
     * Looks the key up in the web page translation rules; a null key gives null without reading
     * the settings.
     */
    public String getLanguageName(SettingKey language) {
        if (language != null) {
            WebPageTranslationSettings.WebPageTranslationConfig config = (WebPageTranslationSettings.WebPageTranslationConfig) WebPageTranslationSettings.getInstance(this.settings.context).getData();
            return config.rules.get(language);
        }
        return null;
    }

    /**
     * A language the user named through translateFrom (overrideKey) takes precedence over the
     * detected one; the result is null when neither is known.
     */
    public SettingKey getSelectedLanguage() {
        SettingKey tracker = this.autoDetect.overrideKey;
        return tracker == null ? this.autoDetect.detectedKey : tracker;
    }

    /**
     * Returns false for an ineligible tab, an unknown page language, or a translation already in
     * progress. Otherwise mode 1 allows it, and mode 2 allows it unless isNeverTranslated holds
     * for the language and nameResolver.pageLanguage. Any other mode requires autoTranslate to be
     * on, isSiteBlocked to be false and the language to be always-translated.
     */
    public boolean canAutoTranslate(int mode, Tab tab) {
        if (!LanguageChecker.isEligible(this.offers.tabs, tab)) {
            return false;
        }
        SettingKey language = this.getSelectedLanguage();
        if (language == null) {
            return false;
        }
        if (this.stateManager.statusHolder.getValue().isInProgress()) {
            return false;
        }
        String tabLanguage = this.nameResolver.pageLanguage;
        if (mode != 1) {
            TranslationSettings translation = this.translator;
            if (mode != 2) {
                return translation.autoTranslate && !translation.isSiteBlocked(tabLanguage) && translation.isAlwaysTranslated(language, 0);
            }
            return !translation.isNeverTranslated(language, tabLanguage);
        }
        return true;
    }

    /**
     * Records the tab's URL host in pageInfo, then can only switch the offer on, never off. An
     * already enabled checker stays enabled, mode 1 enables it, and mode 2 enables it unless the
     * language is never-translated. Other modes enable it only when autoTranslate is on, the
     * language is known, differs from the target and is not never-translated, and either differs
     * from the default language or the default is always-translated.
     */
    public void updateOfferState(int mode, Tab tab) {
        SettingKey language;
        String url = tab == null ? null : tab.getUrl();
        // A null tab, a null URL or a URL without a host leaves host null.
        pageInfo.host = url == null ? null : android.net.Uri.parse(url).getHost();
        LanguageChecker checker = this.offers;
        boolean eligible = LanguageChecker.isEligible(checker.tabs, tab);
        boolean needsOffer = false;
        if (eligible) {
            if (!checker.isEnabled()) {
                language = this.getSelectedLanguage();
                String tabLanguage = this.nameResolver.pageLanguage;
                if (mode != 1) {
                    TranslationSettings translation = this.translator;
                    if (mode == 2) {
                        needsOffer = !translation.isNeverTranslated(language, tabLanguage);
                    } else if (translation.autoTranslate && language != null && !language.equals(translation.targetLanguage) && !translation.isNeverTranslated(language, tabLanguage)) {
                        SettingKey defaultLanguage = translation.languages.getDefault();
                        boolean defaultAlwaysTranslated = translation.isAlwaysTranslated(defaultLanguage, 0);
                        // Example: the page is fr and the default is en, so an offer is needed. If
                        // the page is en and en is not always-translated, no offer is made.
                        needsOffer = !language.equals(defaultLanguage) || defaultAlwaysTranslated;
                    }
                } else {
                    needsOffer = true;
                }
            } else {
                needsOffer = true;
            }
        }
        if (needsOffer) {
            checker.setEnabled(true);
        }
    }

    /**
     * Uses the active tab for the offer state but the passed tab for the auto-translate check, and
     * does nothing further unless the offer ends up enabled.
     */
    public void onTranslationRequested(int mode, Tab tab) {
        Tab activeTab = this.tabs.activeTab;
        this.updateOfferState(mode, activeTab);
        if (!this.offers.isEnabled()) {
            return;
        }
        if (this.canAutoTranslate(mode, tab)) {
            this.runGuarded(new UiTaskRunner(this, 10));
            return;
        }
        // In mode 1 with tracker state 2 and a live request, the page's URLs are sent for
        // translation into the target language.
        if (mode == 1 && this.autoDetect.state == 2) {
            TabListHolder tabModel = null;
            TranslationRequest ui = this.stateManager.request;
            if (ui != null) {
                tabModel = ((TranslationRequestImpl) ui).tabList;
            }
            if (tabModel != null) {
                TranslationSettings translation = this.translator;
                SettingKey target = translation.targetLanguage;
                // The target language is fixed lazily: the first time it is needed,
                // languages.getPreferred(true) is stored, so later calls reuse the same target.
                // translate() and publishState follow the same pattern.
                if (target == null) {
                    target = translation.languages.getPreferred(true);
                    translation.targetLanguage = target;
                }
                tabModel.sendUrls(null, target, TranslateOptions.DEFAULT);
            }
        }
    }

    public void runPending() {
        if (!this.settings.isEnabled()) {
            return;
        }
        this.onChange.run();
    }

    /** Translates the page from its selected language into the target language. */
    public void translate() {
        // Stores the target's name in translationState, or an empty string when it has none. It
        // then asks stateManager to translate from the selected language's name to the target's
        // name; either name may be null.
        TranslationSettings translation = this.translator;
        SettingKey target = translation.targetLanguage;
        if (target == null) {
            target = translation.languages.getPreferred(true);
            translation.targetLanguage = target;
        }
        String targetName = getLanguageName(target);
        this.translationState.setValue(targetName == null ? "" : targetName);
        this.stateManager.requestTranslation(getLanguageName(getSelectedLanguage()), targetName);
    }

    /** The user named the page's language: it overrides the detected one and the page is translated. */
    public void translateFrom(SettingKey source) {
        // Setting the override before translate() makes getSelectedLanguage return this source.
        this.autoDetect.overrideKey = source;
        translate();
    }

    /** The user picked the language to translate into (the bar's "more languages"): the page is translated into it. */
    public void translateTo(SettingKey target) {
        // Replaces any stored target, so the lazy default in translate() is skipped.
        this.translator.targetLanguage = target;
        translate();
    }

    /**
     * Reentrant: a nested call just runs its task, so only the outermost call clears isRunning and
     * replays a queued refresh. Example: a guarded task that publishes twice queues a single
     * refresh, which then reads the status current at that point.
     */
    public void runGuarded(Runnable runnable) {
        if (this.isRunning) {
            runnable.run();
        } else {
            this.isRunning = true;
            runnable.run();
            this.isRunning = false;
            if (this.refreshQueued) {
                this.refreshState();
                this.refreshQueued = false;
            }
        }
    }

    /**
     * Detection is needed only when no language has been detected yet and either automatic
     * detection is on or an offer is enabled; otherwise pending work goes through runPending.
     */
    public void checkLanguage(Tab tab) {
        boolean needDetection = this.autoDetect.detectedKey == null;
        LanguageRepository2 repository = this.settings;
        if (needDetection) {
            needDetection = repository.translatePrefs.shouldDetectLanguageAutomatically() || this.offers.isEnabled();
        }
        if (!needDetection) {
            this.runPending();
            return;
        }
        // While loading with automatic detection on, nothing happens here. While loading without
        // it, detection waits for onPageLoaded.
        if (!(tab.isLoading() && repository.translatePrefs.shouldDetectLanguageAutomatically())) {
            if (tab.isLoading()) {
                this.detectDeferred = true;
            } else {
                // A tab that has finished loading gets its language applied at once.
                this.applyStoredLanguage(tab);
            }
        }
    }

    /**
     * Without Chromium content, the navigation is reported with no language. A missing, empty or
     * undetermined ("und") language is not reported; instead the content's native handle is passed
     * to N.MokdJxHC. Otherwise the language is reported as SettingKey.of(1, language), with
     * fromUser passed as the external flag.
     */
    public void applyStoredLanguage(Tab tab) {
        ChromiumContent chromiumContent = ChromiumTab.getContentFor(tab);
        if (chromiumContent == null) {
            this.onNavigationRequested(tab, null, false);
            return;
        }
        ChromiumContent.LanguageResult currentLanguage = chromiumContent.currentLanguage;
        boolean hasValidLang = currentLanguage != null &&
                !currentLanguage.language.isEmpty() &&
                !"und".equals(currentLanguage.language);

        if (!hasValidLang) {
            N.MokdJxHC(chromiumContent.nativeHandle);
            return;
        }

        this.onNavigationRequested(tab, SettingKey.of(1, currentLanguage.language), currentLanguage.fromUser);
    }

    /**
     * Republishes using the status that the manager holds at this moment.
     */
    public void refreshState() {
        this.publishState(this.stateManager.statusHolder.getValue());
    }

    /**
     * Deferred while a guarded task runs. The queued refresh later reads the current status, so
     * the status passed to a deferred call is dropped.
     */
    public void publishState(TranslationStatus status) {
        if (this.isRunning) {
            this.refreshQueued = true;
            return;
        }
        LanguageChecker checker = this.offers;
        boolean offerEnabled = checker.isEnabled();
        LiveDataState<TranslateViewState> state = this.stateObservable;
        String tabLanguage = this.nameResolver.pageLanguage;
        TranslationSettings translation = this.translator;
        // Read-only views of the settings' live sets, so the published state reflects later
        // changes to them.
        Set<SettingKey> autoDecline = Collections.unmodifiableSet(
            translation.neverLanguages);
        Set<SettingKey> autoAccept = Collections.unmodifiableSet(
            translation.alwaysLanguages);
        boolean autoTranslate = translation.autoTranslate;
        SettingKey targetLanguage = translation.targetLanguage;
        // The target is filled in only when an offer is enabled; otherwise it may be published as
        // null.
        if (offerEnabled && targetLanguage == null) {
            targetLanguage = translation.languages.getPreferred(true);
            translation.targetLanguage = targetLanguage;
        }
        ContextTracker tracker = this.autoDetect;
        int trackerState = tracker.state;
        SettingKey selectedLanguage = this.getSelectedLanguage();
        boolean readonly = this.settings.isEnabled();
        // True only when settings are enabled, the tracker is in state 2, the tap-to-select hint
        // preference is not recorded as shown, and the offer is enabled.
        boolean needMessage = false;
        if (readonly && tracker.state == 2) {
            boolean hintShown = GeneralPrefs.getInstance(translation.context).preferences
                    .getBoolean("translate_web_pages.tap_to_select_language_hint.shown", false);
            if (!hintShown && checker.isEnabled()) {
                needMessage = true;
            }
        }
        // Because pendingHint is cleared right after publishing, each request produces the tap
        // hint in at most one published state.
        boolean newTapHint = (this.settings.isEnabled()) && this.pendingHint;
        state.setValue(new TranslateViewState(tabLanguage, autoDecline, autoAccept, autoTranslate, targetLanguage, trackerState, selectedLanguage, status, offerEnabled, needMessage, newTapHint));
        this.pendingHint = false;
    }

    /** The event details a translate request is reported with (TabListHolder.sendUrls): the plain default. */
    public static final class TranslateOptions {
        public static final BrowserEventSink.UserAgentInfo DEFAULT = new BrowserEventSink.UserAgentInfo();
    }

    /** Runs the task under the reentrancy guard (TaskRunner2 kind 7 posts the controller's work). */
    public void post(Runnable task) {
        runGuarded(task);
    }
    /** Whether the site is on the never-translate list. */
    public boolean isSiteExcluded(String site) {
        return settings.siteList.contains(site);
    }
    /** The translate preference showing this controller's page, while one is shown. */
    public TranslatePreference view;
    /** Shows a message with an undo action (the never-translate-site confirmation). */
    public interface Snackbar {
        void show(int messageRes, CharSequence actionLabel, Runnable undo);
    }

    /** Where this controller's confirmations are shown, while something shows them. */
    public Snackbar snackbar;

    /** The translation sheet showing this controller's page, while one is shown. */
    public TranslationSheetView sheetView;
    /** The current translation session. */
    public TranslateSession session = new TranslateSession();
    /** The requests this controller makes. */
    public final TranslateRequests requests = new TranslateRequests();
}
