/*
 * Runs the first-start onboarding sequence: EULA overlay, pushed-content fetch, default-browser
 * onboarding and consent screens, held as a stack of fragments in an OnboardingNavigator whose
 * FragmentStack animates each switch. showNextScreen picks the next screen from EULA acceptance,
 * the pushed.sequence flag and the pending consents. When no screen is left, finishOnboarding runs
 * the startup finish, first waiting on the preloader's loadedFlag if a wallpaper preloader was
 * created. handleEvent writes consent answers to settings, and isInsideEea resolves EEA membership
 * from the country code and caches it under inside_eea. On a fresh install, accepting the EULA
 * starts the wallpaper fetch and builds the preloader through two lazily built wrappers.
 */
package com.opera.android.startup;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.browser.operb.R;
import com.opera.android.LibraryBootstrap;
import com.opera.android.OperaApplication;
import com.opera.android.settings.SettingsManager;
import com.opera.android.startup.fragments.PushedContentFetchFragment;
import com.opera.android.utilities.MainThread;
import com.opera.android.wallpaper.WallpaperManager;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.ActivityPermissionHelper;
import unnamed.ActivityWrapper;
import unnamed.AppServices;
import unnamed.BrowserEventSink;
import unnamed.BrowserContext;
import unnamed.ChainedTask;
import unnamed.ConsentFragment;
import unnamed.ConsentStore;
import unnamed.CustomizeConsentFragment;
import unnamed.DefaultBrowserChecker;
import unnamed.DefaultBrowserOnboardingFragment;
import unnamed.Dispatcher2;
import unnamed.DispatchAdapter;
import unnamed.DrawableFactory;
import unnamed.EeaChecker;
import unnamed.EulaOverlayFragment;
import unnamed.FinishStartupRunnable;
import unnamed.FragmentAddRunnable;
import unnamed.FragmentPopRunnable;
import unnamed.FragmentReplaceRunnable;
import unnamed.FragmentStack;
import unnamed.ImageFactory;
import unnamed.Iterators;
import unnamed.LauncherHelper;
import unnamed.Level3;
import unnamed.LoadOptions;
import unnamed.MultiCallback2;
import unnamed.ClientConfig;
import unnamed.HttpClientProvider;
import unnamed.NetworkSetup;
import unnamed.NewsFeedUtils;
import unnamed.NotificationPermissionHelper;
import unnamed.OnFlagSetCallback;
import unnamed.OnboardingActivityBase;
import unnamed.OnboardingNavigator;
import unnamed.OverlayFragment;
import unnamed.OverlayTransitionCallback;
import unnamed.PackageInfoCache;
import unnamed.PlaybackController;
import unnamed.StartLoadingFragment;
import unnamed.AppService;
import unnamed.SwitchingCallbackAdapter;
import unnamed.TransitionAnimator;
import unnamed.TransitionController;
import unnamed.NewsDataSource;
import unnamed.ValueEnum2;
import unnamed.ViewCrossFade;
import unnamed.WallpaperPreloader;

public class WelcomeActivity extends OnboardingActivityBase implements PlaybackController
{
    /**
     * Stays null when setup is skipped or when onCreate finds no first screen; every use below
     * checks for null.
     */
    public OnboardingNavigator navigator;
    /**
     * Set once the pushed-content step ends; after that, onStop no longer starts
     * InitialStartupService.
     */
    public boolean pushSequenced;
    /**
     * Builds the WallpaperManager on first use from a main-thread dispatcher, an HTTP client
     * factory, the settings manager, the theme state and an image factory.
     */
    public final ActivityWrapper wallpaperManagerProvider = new ActivityWrapper() {

        @Override
        public final Object create() {
            final Dispatcher2 mainHandler = MainThread.removeCallbacks;
            // The lambda asks the network setup's provider for a new client config on each call,
            // not once here.
            final HttpClientProvider clientFactory = () -> new ClientConfig(NetworkSetup.clientFactories.httpClientProvider.get());
            final WelcomeActivity activity = WelcomeActivity.this;
            return new WallpaperManager(activity, mainHandler, clientFactory, OperaApplication.fromActivity(activity).getSettingsManager(), activity.themeState, new ImageFactory(AppServices.getNotifications(), 10));
        }
    };
    /**
     * Built on the first get(); acceptEula and onCreate call get() only on a fresh install, while
     * finishOnboarding, finishStartup and onDestroy act on it only once it has been created.
     */
    public final ActivityWrapper wallpaperPreloaderProvider = new StartupStep();

    /** Makes the preloader; its listener (SwitchingCallbackAdapter kind 24) reaches the activity through this$0. */
    public final class StartupStep extends ActivityWrapper {
        public final WelcomeActivity this$0 = WelcomeActivity.this;

        @Override
        public final Object create() {
            final Dispatcher2 mainHandler = MainThread.removeCallbacks;
            final WelcomeActivity activity = WelcomeActivity.this;
            final ActivityWrapper managerProvider = activity.wallpaperManagerProvider;
            final SwitchingCallbackAdapter callback = new SwitchingCallbackAdapter(this, 24);
            activity.settings();
            return new WallpaperPreloader(activity, mainHandler, managerProvider, callback);
        }
    }
    /**
     * Created in onCreate only when setup is not skipped; isInsideEea answers true while it is
     * null.
     */
    public EeaChecker eeaChecker;

    /**
     * Applies a finished consent dialog. It marks askedFlags as asked, stores each included flag's
     * granted state as a 0/1 setting, marks news as blocked when flag 32 or 8 was asked but not
     * granted, reports the outcome level and ends onboarding.
     */
    @Override
    public final void handleEvent(final LoadOptions options) {
        final ConsentStore consentStore = this.consentStore();
        final int asked = options.askedFlags;
        consentStore.markAsked(asked);
        final SettingsManager settings = this.settings();
        final int granted = options.grantedFlags;
        // Only flags the options include are written; for example, personalized_ads becomes 1 when
        // bit 64 is set in grantedFlags, and 0 otherwise.
        if (options.includes(64)) {
            settings.setIntSetting(ConsentStore.hasFlag(granted, 64) ? 1 : 0, "personalized_ads");
        }
        if (options.includes(32)) {
            settings.setIntSetting(ConsentStore.hasFlag(granted, 32) ? 1 : 0, "");
        }
        if (options.includes(1)) {
            settings.setIntSetting(ConsentStore.hasFlag(granted, 1) ? 1 : 0, "");
        }
        if (options.includes(8)) {
            settings.setIntSetting(ConsentStore.hasFlag(granted, 8) ? 1 : 0, "");
        }
        if (options.includes(16)) {
            settings.setIntSetting(ConsentStore.hasFlag(granted, 16) ? 1 : 0, "");
        }
        // Written only while this setting is still unset (-1), so the first answer is kept; the
        // value is 1 only when options.includes(32 | 64) is false.
        if (settings.preferences.getInt("", -1) == -1) {
            settings.setIntSetting((!options.includes(32 | 64) ? 1 : 0), "");
        }
        // newsBlocked becomes true when 32 or 8 was asked and refused; for example, asked 40 (32 +
        // 8) with granted 8 refuses 32, so the loop sets it and stops.
        final int[] array = { 32, 8 };
        boolean newsBlocked = false;
        for (int i = 0; i < array.length; ++i) {
            final int flag = array[i];
            if (ConsentStore.hasFlag(asked, flag) && !ConsentStore.hasFlag(granted, flag)) {
                newsBlocked = true;
                break;
            }
        }
        if (newsBlocked) {
            this.settings().setIntSetting(1, "news_is_blocked_by_personalization_change");
        }
        final BrowserEventSink notifications = AppServices.getNotifications();
        // Dismissal is checked first and gives THREE; otherwise nothing granted gives ZERO,
        // granted equal to asked gives ONE, and a partial grant gives TWO. With asked 0 and
        // granted 0 the result is ZERO, because that test comes before the equality test.
        Level3 level3;
        if (options.dismissed) {
            level3 = Level3.THREE;
        }
        else if (granted == 0) {
            level3 = Level3.ZERO;
        }
        else if (granted == asked) {
            level3 = Level3.ONE;
        }
        else {
            level3 = Level3.TWO;
        }
        final boolean includesSixteen = options.includes(16);
        final boolean includesAds = options.includes(32 | 64);
        notifications.onZoomRequest(level3, options.source, includesSixteen, includesAds);
        // Every consent outcome ends onboarding here, unlike onConsentsCustomized, which may still
        // show another screen.
        this.finishOnboarding();
    }

    /**
     * A fetched result and a skipped result continue the same way.
     */
    @Override
    public final void onPushedContentFetched() {
        this.onPushedSequenceDone();
    }

    @Override
    public final void onPushedContentSkipped() {
        this.onPushedSequenceDone();
    }

    /**
     * After customized consents, the next screen is shown with fading buttons (true); onboarding
     * ends only if no screen is left.
     */
    @Override
    public final void onConsentsCustomized() {
        if (this.showNextScreen(true)) {
            return;
        }
        this.finishOnboarding();
    }

    @Override
    public final void onBootError(final LibraryBootstrap.BootError bootError) {
    }

    /**
     * If consent changes blocked news, pushed content is asked to update before the base class
     * finishes startup.
     */
    @Override
    public final void onStartupFinished() {
        if (this.settings().getBooleanPref("news_is_blocked_by_personalization_change")) {
            ((OperaApplication)this.getApplication()).getPushedContentHandler().requestUpdate(true, null);
        }
        super.onStartupFinished();
    }

    /**
     * Stores EULA acceptance and reports default-browser onboarding as LEVEL_0 when that screen
     * will not be shown. On a fresh install it also queues the wallpaper fetch until package info
     * loads and builds the preloader.
     */
    public final void acceptEula() {
        this.settings().setIntSetting(1, "eula_accepted.gdpr");
        if (!DefaultBrowserOnboardingFragment.shouldShowOnboarding(this)) {
            DefaultBrowserOnboardingFragment.markOnboardingReported(this, ValueEnum2.LEVEL_0);
        }
        if (((OperaApplication)this.getApplication()).getSettingsManager().isFreshInstall()) {
            PackageInfoCache.getInstance(this).runWhenLoaded(new WallpaperFetchRunnable(this, this.wallpaperManagerProvider));
        }
        if (this.settings().isFreshInstall()) {
            this.wallpaperPreloaderProvider.get();
        }
    }

    /**
     * The wallpaper preload is over: start-up may go on. finishOnboarding waits for the preloader's
     * loadedFlag; it is set here (false leaves the wait to its timeout).
     */
    public final void finishStartup(final boolean loaded) {
        final Object preloader = this.wallpaperPreloaderProvider.getIfCreated();
        // Only a preloader that already exists is touched; this method never creates one.
        if (preloader != null && loaded) {
            ((WallpaperPreloader)preloader).loadedFlag.setValue(true);
        }
    }

    /**
     * Turning back navigation off first makes onBackPressed fall through to the base class while
     * the finish is pending.
     */
    public final void finishOnboarding() {
        if (this.navigator != null) {
            this.navigator.backNavigationEnabled = false;
        }
        final FinishStartupRunnable finishRunnable = new FinishStartupRunnable(this, 2);
        final ActivityWrapper provider = this.wallpaperPreloaderProvider;
        // With no preloader there is nothing to wait for, so the finish runs at once.
        if (!provider.isCreated()) {
            finishRunnable.run();
        }
        else {
            final WallpaperPreloader preloader = (WallpaperPreloader)provider.get();
            final OnFlagSetCallback onFlagSetCallback = new OnFlagSetCallback(preloader, finishRunnable);
            // The finish is handed to an OnFlagSetCallback that observes loadedFlag under this
            // activity's lifecycle.
            preloader.loadedFlag.observe(this, onFlagSetCallback);
            final WallpaperPreloader current = (WallpaperPreloader)provider.get();
            final TimeUnit seconds = TimeUnit.SECONDS;
            // The 15-second delayed task is scheduled at most once. It is skipped when the
            // preloader is already done or a timeoutTask exists, so repeated calls do not add more
            // timers.
            if (!current.isDone() && current.timeoutTask == null) {
                final ChainedTask.ChainBuilder<Void, Void> chain = current.dispatcher.submit(new DrawableFactory(current, 1));
                final ChainedTask task = Iterators.wrap(chain, chain);
                task.scheduleDelayed(null, 15L, seconds);
                current.timeoutTask = task;
            }
        }
    }

    /**
     * Pushes a CustomizeConsentFragment for the asked consent bits n above the current screen. The
     * previous fragment is only peeked, so it stays on the stack, unlike the pop-and-replace steps
     * in showNextScreen.
     */
    @Override
    public final void setRepeatMode(final int n) {
        if (this.navigator != null) {
            final Fragment fragment = new CustomizeConsentFragment();
            final Bundle arguments = new Bundle();
            arguments.putInt("key.asked_consents", n);
            fragment.setArguments(arguments);
            final FragmentStack stack = this.navigator.fragmentStack;
            final ViewCrossFade viewCrossFade = new ViewCrossFade(false);
            final ArrayDeque<Fragment> fragments = stack.fragments;
            final Fragment previous = fragments.peek();
            fragments.push(fragment);
            stack.animateTransition(fragment, previous, viewCrossFade, new FragmentAddRunnable(stack, previous));
        }
    }

    public final ConsentStore consentStore() {
        return ((OperaApplication)this.getApplication()).getPushStorage();
    }

    public final SettingsManager settings() {
        return ((OperaApplication)this.getApplication()).getSettingsManager();
    }

    /**
     * Storing pushed.sequence = 1 makes a later onCreate skip the pushed-content fetch screen.
     */
    public final void onPushedSequenceDone() {
        this.pushSequenced = true;
        this.consentStore().preferences.get().edit().putInt("pushed.sequence", 1).apply();
        // The EULA is accepted here without its overlay when it is not yet accepted and
        // isPlaying() holds.
        if (!this.settings().isEulaAccepted() && this.isPlaying()) {
            this.acceptEula();
        }
        if (this.showNextScreen(false)) {
            return;
        }
        this.finishOnboarding();
    }

    @Override
    public final void onBackPressed() {
        if (this.navigator != null) {
            boolean handled = false;
            if (this.navigator.backNavigationEnabled) {
                final FragmentStack stack = this.navigator.fragmentStack;
                // Back is handled only when no transition is running and more than one screen is
                // stacked; otherwise the base class handles it.
                if (stack.transition == null && stack.fragments.size() > 1) {
                    final ViewCrossFade viewCrossFade = new ViewCrossFade(true);
                    final TransitionController current = stack.transition;
                    if (current != null) {
                        current.finish(true);
                    }
                    stack.transitionStarted = true;
                    stack.transition = viewCrossFade;
                    final ArrayDeque<Fragment> fragments = stack.fragments;
                    final Fragment popped = fragments.pop();
                    final Fragment top = fragments.peek();
                    // The fragment below is shown again. The popped one is dealt with by
                    // FragmentPopRunnable when the cross-fade ends.
                    // show() refuses a fragment attached to another FragmentManager.
                    final FragmentTransaction record = stack.fragmentManager.beginTransaction();
                    record.show(top);
                    stack.commit(record);
                    final FragmentPopRunnable onEnd = new FragmentPopRunnable(stack, viewCrossFade, popped);
                    viewCrossFade.toFragment = top;
                    viewCrossFade.fromFragment = popped;
                    viewCrossFade.pendingAction = onEnd;
                    handled = true;
                }
            }
            if (handled) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        final OperaApplication operaApplication = (OperaApplication)this.getApplication();
        // The EEA checker and the permission helper are set up before super.onCreate runs.
        if (!this.shouldSkipSetup()) {
            final SettingsManager settings = operaApplication.getSettingsManager();
            final NewsDataSource userState = AppServices.getUserState();
            this.eeaChecker = new EeaChecker(operaApplication, userState, settings);
        }
        this.permissionHandler = new NotificationPermissionHelper(new ActivityPermissionHelper(new WeakReference<>(this)));
        super.onCreate(bundle);
        if (this.shouldSkipSetup()) {
            return;
        }
        this.setContentView(R.layout.welcome_activity);
        if (this.shouldSkipSetup()) {
            return;
        }
        // Only a fresh start chooses the first screen; a restore rebuilds the navigator from the
        // saved bundle.
        if (bundle == null) {
            Fragment fragment;
            // Without EULA acceptance the first screen is StartLoadingFragment. With it, the
            // pushed-content fetch is shown until pushed.sequence is 1, then default-browser
            // onboarding, then consents.
            if (this.settings().isEulaAccepted()) {
                if (this.consentStore().preferences.get().getInt("pushed.sequence", 0) != 1) {
                    fragment = new PushedContentFetchFragment();
                }
                else {
                    final ConsentStore consentStore = this.consentStore();
                    // Passed as key.steps_after_feature_onboarding: 0 only when the pushed
                    // sequence is done and no consents are pending, otherwise 1.
                    int stepsAfterOnboarding = 1;
                    if (consentStore.preferences.get().getInt("pushed.sequence", 0) == 1 && consentStore.pendingConsents() == 0) {
                        stepsAfterOnboarding = 0;
                    }
                    if (!DefaultBrowserOnboardingFragment.shouldShowOnboarding(this)) {
                        fragment = null;
                    }
                    else {
                        fragment = new DefaultBrowserOnboardingFragment();
                        final Bundle arguments = new Bundle();
                        arguments.putInt("key.steps_after_feature_onboarding", stepsAfterOnboarding);
                        fragment.setArguments(arguments);
                    }
                    if (fragment == null) {
                        final int consents = this.consentStore().pendingConsents();
                        AppService suggestionSource;
                        // With no pending consents and the suggestion source's need flag set, the
                        // flag is removed and no screen is chosen. In every other case a
                        // ConsentFragment is shown, even when consents is 0.
                        if (consents == 0 && (suggestionSource = ((OperaApplication)this.getApplication()).getSuggestionSource()).preferences.get().getBoolean("need", false)) {
                            Iterators.removeKey(suggestionSource.preferences.get(), "need");
                        }
                        else {
                            fragment = new ConsentFragment();
                            final Bundle arguments = new Bundle();
                            arguments.putInt("key.consents", consents);
                            arguments.putBoolean("key.should_fade_buttons", false);
                            fragment.setArguments(arguments);
                        }
                    }
                }
                if (this.settings().isFreshInstall()) {
                    this.wallpaperPreloaderProvider.get();
                }
            }
            else {
                fragment = new StartLoadingFragment();
            }
            if (fragment != null) {
                this.navigator = new OnboardingNavigator(this, fragment);
            }
            else {
                // No first screen is left, so onboarding finishes without a navigator.
                this.finishOnboarding();
            }
        }
        else {
            this.navigator = new OnboardingNavigator(this, bundle);
        }
        this.handleNotificationIntent(this.getIntent());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.navigator != null) {
            final FragmentStack stack = this.navigator.fragmentStack;
            stack.container.removeOnLayoutChangeListener(stack.layoutChangeListener);
            final FragmentTransaction record = stack.fragmentManager.beginTransaction();
            // Every stacked fragment is removed in one transaction, emptying the deque.
            while (!stack.fragments.isEmpty()) {
                record.remove(stack.fragments.pop());
            }
            stack.commit(record);
        }
        final Object preloader = this.wallpaperPreloaderProvider.getIfCreated();
        if (preloader != null) {
            ((WallpaperPreloader)preloader).setListener(null);
        }
        this.permissionHandler = null;
    }

    @Override
    public final void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        this.handleNotificationIntent(intent);
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.navigator != null) {
            final TransitionController transition = this.navigator.fragmentStack.transition;
            if (transition != null) {
                transition.finish(true);
            }
        }
    }

    /**
     * Each stacked fragment is saved under a key built by NewsFeedUtils.join from "f" and its
     * 1-based position; the deque iterates from its head, so the top screen comes first.
     */
    @Override
    public final void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        if (this.navigator != null) {
            final FragmentStack stack = this.navigator.fragmentStack;
            int n = 0;
            for (final Fragment fragment : stack.fragments) {
                ++n;
                final String key = NewsFeedUtils.join("f", n);
                // putFragment refuses a fragment not in this FragmentManager.
                stack.fragmentManager.putFragment(bundle, key, fragment);
            }
        }
    }

    /**
     * Coming to the foreground stops InitialStartupService and cancels its completion
     * notification.
     */
    @Override
    public final void onStart() {
        super.onStart();
        this.stopService(new Intent(this.getApplicationContext(), InitialStartupService.class));
        ((NotificationManager)this.getSystemService("notification")).cancel(R.id.startup_request_complete_notification);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Leaving before the EULA and the pushed step, while setup is not skipped, starts
        // InitialStartupService. An IllegalStateException from startService, which Android throws
        // when a background start is not allowed, is ignored.
        if (!this.settings().isEulaAccepted() && !this.pushSequenced && !this.shouldSkipSetup()) {
            AppServices.getNotifications().onEnterFullscreen();
            try {
                this.startService(new Intent(this.getApplicationContext(), InitialStartupService.class));
            }
            catch (IllegalStateException ex) {}
        }
    }

    /**
     * Accepts the EULA, then shows the next screen without fading buttons, or finishes onboarding
     * if no screen is left.
     */
    @Override
    public final void pause() {
        this.acceptEula();
        if (this.showNextScreen(false)) {
            return;
        }
        this.finishOnboarding();
    }

    /**
     * Without a checker the answer is true. If the checker has no country code provider, the
     * stored inside_eea value is read. Otherwise a stored value (not -1) is used; if none is
     * stored, the code is looked up, its check result (two letters or not) is reported, it is
     * mapped by the list below, and the result is stored for later calls.
     */
    public final boolean isInsideEea() {
        boolean l;
        if (this.eeaChecker != null) {
            final EeaChecker eeaChecker = this.eeaChecker;
            if (eeaChecker.countryCodeProvider != null) {
                if (eeaChecker.settings.preferences.getInt("inside_eea", -1) != -1) {
                    l = eeaChecker.settings.getBooleanPref("inside_eea");
                }
                else {
                    final String countryCode = (String)eeaChecker.countryCodeProvider.get();
                    eeaChecker.userState.onCountryCodeChecked(countryCode != null && countryCode.length() == 2);
                    // For example, "DE" is lowercased to "de" and counts as inside, while "US"
                    // falls to default and counts as outside.
                    if (countryCode != null) {
                        // EEA countries and the United Kingdom
                        switch (countryCode.toLowerCase(Locale.US)) {
                            case "at":
                            case "be":
                            case "bg":
                            case "cy":
                            case "cz":
                            case "de":
                            case "dk":
                            case "ee":
                            case "es":
                            case "fi":
                            case "fr":
                            case "gb":
                            case "gr":
                            case "hr":
                            case "hu":
                            case "ie":
                            case "is":
                            case "it":
                            case "li":
                            case "lt":
                            case "lu":
                            case "lv":
                            case "mt":
                            case "nl":
                            case "no":
                            case "pl":
                            case "pt":
                            case "ro":
                            case "se":
                            case "si":
                            case "sk": {
                                l = true;
                                break;
                            }
                            default: {
                                l = false;
                                break;
                            }
                        }
                    }
                    else {
                        // An unknown country counts as inside the EEA.
                        l = true;
                    }
                    eeaChecker.settings.setIntSetting((l ? 1 : 0), "inside_eea");
                }
            }
            else {
                l = eeaChecker.settings.getBooleanPref("inside_eea");
            }
        }
        else {
            l = true;
        }
        return l;
    }

    /**
     * Each notification action is reported, then replaced by MAIN on the activity's intent so a
     * later getIntent no longer carries it; other actions are left unchanged.
     */
    public final void handleNotificationIntent(final Intent intent) {
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            final String action = intent.getAction();
            switch (action) {
                case "com.opera.android.startup.ONGOING_NOTIFICATION": {
                    AppServices.getNotifications().onHeaderEnd();
                    this.setIntent(intent.setAction("android.intent.action.MAIN"));
                    break;
                }
                case "com.opera.android.startup.INSTALL_COMPLETE_NOTIFICATION": {
                    AppServices.getNotifications().onQueueClear();
                    this.setIntent(intent.setAction("android.intent.action.MAIN"));
                    break;
                }
            }
        }
    }

    /**
     * Returns true when it put up a new screen; on false, every caller finishes onboarding. The
     * order is: EULA overlay if not accepted, then default-browser onboarding, then consents.
     */
    public final boolean showNextScreen(final boolean fadeButtons) {
        if (this.navigator != null) {
            // The top screen is popped and the EULA overlay is pushed and added to the container;
            // OverlayTransitionCallback receives the popped fragment for the end of the
            // transition.
            if (!this.settings().isEulaAccepted()) {
                final OnboardingNavigator navigator = this.navigator;
                final OverlayFragment overlay = new EulaOverlayFragment();
                final TransitionController transition = new TransitionAnimator();
                final FragmentStack stack = navigator.fragmentStack;
                overlay.onDismiss = new DispatchAdapter(stack, 29);
                final ArrayDeque<Fragment> fragments = stack.fragments;
                final Fragment popped = fragments.pop();
                fragments.push(overlay);
                final TransitionController current = stack.transition;
                if (current != null) {
                    current.finish(true);
                }
                stack.transitionStarted = true;
                stack.transition = transition;
                stack.overlay = overlay;
                final FragmentTransaction record = stack.fragmentManager.beginTransaction();
                record.setReorderingAllowed(true);
                record.add(stack.containerId, overlay);
                stack.commit(record);
                final OverlayTransitionCallback onEnd = new OverlayTransitionCallback(stack, overlay, transition, popped, 2);
                transition.toFragment = overlay;
                transition.fromFragment = popped;
                transition.pendingAction = onEnd;
                return true;
            }
            final ConsentStore consentStore = this.consentStore();
            // For example, pushed.sequence 1 with 0 pending consents gives 0; any other case gives
            // 1.
            final int stepsAfterOnboarding = (consentStore.preferences.get().getInt("pushed.sequence", 0) != 1 || consentStore.pendingConsents() != 0) ? 1 : 0;
            Fragment fragment;
            if (!DefaultBrowserOnboardingFragment.shouldShowOnboarding(this)) {
                fragment = null;
            }
            else {
                fragment = new DefaultBrowserOnboardingFragment();
                final Bundle arguments = new Bundle();
                arguments.putInt("key.steps_after_feature_onboarding", stepsAfterOnboarding);
                fragment.setArguments(arguments);
            }
            if (fragment != null) {
                final FragmentStack stack = this.navigator.fragmentStack;
                final ViewCrossFade viewCrossFade = new ViewCrossFade(false);
                final ArrayDeque<Fragment> fragments = stack.fragments;
                final Fragment previous = fragments.pop();
                fragments.push(fragment);
                stack.animateTransition(fragment, previous, viewCrossFade, new FragmentReplaceRunnable(stack, previous));
                return true;
            }
            // Only when buttons are not faded does a fresh install request the default-browser
            // permission, and only if it can be requested.
            if (!fadeButtons) {
                final boolean freshInstall = this.settings().isFreshInstall();
                final BrowserContext helper = this.permissionHandler;
                if (freshInstall && helper != null && DefaultBrowserChecker.isPermissionRequestable(helper)) {
                    DefaultBrowserChecker.request(this, helper, null, new MultiCallback2(2));
                }
            }
            final boolean freshInstall = this.settings().isFreshInstall();
            int consents;
            // On a fresh install with a region-dependent config the consent bits are fixed at 105
            // inside the EEA and 9 outside; otherwise the pending consents are used.
            if (freshInstall && this.consentStore().remoteConfig.get().regionDependent) {
                if (this.isInsideEea()) {
                    consents = 105;
                }
                else {
                    consents = 9;
                }
            }
            else {
                consents = this.consentStore().pendingConsents();
            }
            boolean shown;
            if (consents != 0) {
                final OnboardingNavigator navigator = this.navigator;
                final Fragment consentFragment = new ConsentFragment();
                final Bundle arguments = new Bundle();
                arguments.putInt("key.consents", consents);
                arguments.putBoolean("key.should_fade_buttons", fadeButtons);
                consentFragment.setArguments(arguments);
                final FragmentStack stack = navigator.fragmentStack;
                final ViewCrossFade viewCrossFade = new ViewCrossFade(false);
                final ArrayDeque<Fragment> fragments = stack.fragments;
                final Fragment previous = fragments.pop();
                fragments.push(consentFragment);
                stack.animateTransition(consentFragment, previous, viewCrossFade, new FragmentReplaceRunnable(stack, previous));
                shown = true;
            }
            else {
                if (freshInstall) {
                    // The value inverts either the EEA answer (region-dependent config) or bit
                    // 0x20 of defaultFlags. For example, defaultFlags with 0x20 set gives 1 ^ 1 =
                    // 0, which also sets news_is_blocked_by_personalization_change.
                    final int value = (!this.consentStore().remoteConfig.get().regionDependent
                            ? ((this.consentStore().remoteConfig.get().defaultFlags & 0x20) != 0 ? 1 : 0)
                            : (this.isInsideEea() ? 1 : 0)) ^ 1;
                    this.settings().setIntSetting(value, "");
                    if (value == 0) {
                        this.settings().setIntSetting(1, "news_is_blocked_by_personalization_change");
                    }
                }
                shown = false;
            }
            if (shown) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only outside the EEA, and then only if LauncherHelper finds no default component, or
     * the API level is below O, or the component's class name matches the one compared here.
     */
    @Override
    public final boolean isPlaying() {
        final boolean insideEea = this.isInsideEea();
        boolean b = false;
        if (!insideEea) {
            ComponentName name;
            boolean otherComponent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && (name = LauncherHelper.getDefaultComponent(this)) != null) {
                otherComponent = !"com.opera.Opera".equals(name.getClassName());
            }
            else {
                otherComponent = false;
            }
            if (!otherComponent) {
                b = true;
            }
        }
        return b;
    }
}
