/*
 * Decides which onboarding pages a new install sees and builds them as one list.
 * OnboardingEligibility checks three needs: settings onboarding, default browser, and
 * notifications. Each check combines device support, a shouldPrompt gate, distribution flags and a
 * command-line switch. buildPages turns these needs into a bit mask, reports the mask as a metric
 * once per install, and creates the pages. The result is cached for this fragment.
 * onOnboardingComplete stores a completed preference, so shouldPrompt turns false on later runs.
 * onResume refreshes default-browser state once a finishCallback has been set, then decides
 * whether to post that callback.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import com.browser.operb.R;
import com.opera.android.GeneralPrefs;
import com.opera.android.OperaApplication;
import com.opera.android.defaultbrowser.DefaultBrowserHelper;
import com.opera.android.settings.SettingsManager;
import com.opera.android.startup.WelcomeActivity;
import com.opera.android.utilities.DisplayUtil;
import com.opera.android.utilities.MainThread;
import com.opera.android.utilities.PackageUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DefaultBrowserOnboardingFragment extends OnboardingFragment2 {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * One-shot: onResume clears it before using it, so each stored callback is handled at most
     * once.
     */
    public PageAction finishCallback;
    /**
     * Null until the first buildPages call; after that every call returns this same list, even if
     * eligibility changes.
     */
    public List<OnboardingPage> cachedPages;

    /**
     * Creates the DefaultBrowserHelper on first get() using requireContext(), so it needs the
     * fragment to be attached.
     */
    public final ActivityWrapper defaultBrowserLazy = new ActivityWrapper() {
        @Override
        public final Object create() {
            return new DefaultBrowserHelper(DefaultBrowserOnboardingFragment.this.requireContext());
        }
    };

    public final BrowserEventSink analytics;

    public static final class OnboardingEligibility {
        public final Context context;

        public OnboardingEligibility(Context context) {
            this.context = context;
        }

        /**
         * False when SystemUtils.isArcDevice() is true or the display is tablet form factor; every
         * need check starts with this.
         */
        public static boolean isDeviceSupported() {
            if (SystemUtils.isArcDevice()) {
                return false;
            } else {
                return !DisplayUtil.isTabletFormFactor();
            }
        }

        /**
         * Also requires a non-preinstalled app, a true isDefaultBrowser(), a launch intent, and a
         * repository that does not report default. On API level S and above that is enough; below
         * S a distribution flag, a distribution option or the oem-onboarding switch must also be
         * present.
         */
        public final boolean needsDefaultBrowser(DefaultBrowserHelper defaultBrowserHelper) {
            if (isDeviceSupported() && shouldPrompt(true)) {
                Context context = this.context;
                if (!PackageUtils.isPreinstalled(context) && defaultBrowserHelper.isDefaultBrowser() && defaultBrowserHelper.hasLaunchIntent() && !defaultBrowserHelper.getDefaultBrowserRepo().isDefault()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        return true;
                    }
                    DistributionConfig.Flags flags = DistributionConfig.get(context).getFlags();
                    return flags.hasFlag(131072) || flags.hasOption(8) || ((OperaApplication) context.getApplicationContext()).commandLine.hasSwitch("oem-onboarding");
                }

                return false;
            }

            return false;
        }

        /**
         * Passes false to shouldPrompt, so the stored "need" preference is ignored here; only a
         * fresh, not yet completed install qualifies. It is true for a preinstalled app, the
         * distribution flag or the oem-onboarding switch.
         */
        public final boolean needsSettingsOnboarding() {
            if (isDeviceSupported() && shouldPrompt(false)) {
                Context context = this.context;
                return PackageUtils.isPreinstalled(context) || DistributionConfig.get(context).getFlags().hasFlag(131072) || ((OperaApplication) context.getApplicationContext()).commandLine.hasSwitch("oem-onboarding");
            } else {
                return false;
            }
        }

        /**
         * Also false when DefaultBrowserChecker reports the permission cannot be requested, or
         * when distribution option 64 is set.
         */
        public final boolean needsNotifications(BrowserContext browserContext) {
            if (isDeviceSupported() && shouldPrompt(true)) {
                if (!DefaultBrowserChecker.isPermissionRequestable(browserContext)) {
                    return false;
                }

                return !DistributionConfig.get(this.context).getFlags().hasOption(64);
            } else {
                return false;
            }
        }

        /**
         * When the caller asks for it and the suggestion source's "need" preference is true,
         * prompting is allowed even on a non-fresh install. Otherwise the install must be fresh
         * and "oem.onboarding.completed" must still be false.
         */
        public final boolean shouldPrompt(boolean shouldRequireDefaultBrowserOfferToBeServed) {
            Context context = this.context;
            if (shouldRequireDefaultBrowserOfferToBeServed && OperaApplication.fromContext(context).getSuggestionSource().preferences.get().getBoolean("need", false)) {
                return true;
            } else if (!OperaApplication.fromContext(context).getSettingsManager().isFreshInstall()) {
                return false;
            } else {
                return !GeneralPrefs.getInstance(context).prefs.getBoolean("oem.onboarding.completed", false);
            }
        }
    }

    public DefaultBrowserOnboardingFragment() {
        this.analytics = AppServices.getNotifications();
    }

    /**
     * Guarded by the "oem.onboarding.reported" preference, so the metric is sent at most once
     * until that preference is cleared.
     */
    public static void markOnboardingReported(Context context, ValueEnum2 valueEnum) {
        GeneralPrefs generalPrefs = GeneralPrefs.getInstance(context);
        if (generalPrefs.prefs.getBoolean("oem.onboarding.reported", false)) {
            return;
        } else {
            AppServices.getUserState().reportOnboarding(valueEnum);

            GeneralPrefs.Editor prefsEditor = generalPrefs.edit();
            prefsEditor.editor.putBoolean("oem.onboarding.reported", true);
            prefsEditor.apply();
        }
    }

    /**
     * True if any of the three needs holds; short-circuiting skips the later checks and avoids
     * building their helpers.
     */
    public static boolean shouldShowOnboarding(Context context) {
        OnboardingEligibility onboardingEligibility = new OnboardingEligibility(context);

        return onboardingEligibility.needsSettingsOnboarding() || onboardingEligibility.needsDefaultBrowser(new DefaultBrowserHelper(context)) || onboardingEligibility.needsNotifications(AppUtils.getBrowserContext(context));
    }

    @Override
    public final void onOnboardingComplete() {
        // Setting completed makes shouldPrompt return false on later installs' checks, unless the
        // "need" path applies.
        GeneralPrefs.Editor prefsEditor = GeneralPrefs.getInstance(getContext()).edit();
        prefsEditor.editor.putBoolean("oem.onboarding.completed", true);
        prefsEditor.apply();

        OperaApplication app = OperaApplication.fromContext(getContext());
        AppService cronetUrlRequestFactory = app.getSuggestionSource();
        // Removing "need" stops the shouldPrompt override that needsDefaultBrowser and
        // needsNotifications rely on.
        cronetUrlRequestFactory.preferences.get().edit().remove("need").apply();

        WelcomeActivity host = (WelcomeActivity) getActivity();
        host.finishOnboarding();
    }

    @Override
    public final List<OnboardingPage> createPages(Context context) {
        return buildPages(context);
    }

    @Override
    public final int getIndicatorColor() {
        // Counts this fragment's pages plus the "key.steps_after_feature_onboarding" argument, or
        // 0 without arguments. For example, 3 pages and an argument of 2 give 5.
        return buildPages(getContext()).size() + (getArguments() != null ? getArguments().getInt("key.steps_after_feature_onboarding", 0) : 0);
    }

    @Override
    public final boolean showsIndicator() {
        // True only when more than one page exists, so a single page or an empty list hides the
        // indicator.
        return buildPages(getContext()).size() > 1;
    }

    /**
     * Bit 1 means settings pages, bit 2 the default-browser page, bit 4 the notification page.
     * Pages are added in the order settings, notifications, default browser, regardless of bit
     * value. Example: settings and notifications needed gives mask 5, metric LEVEL_5, and three
     * pages: ad block, tracker, notifications.
     */
    public final List<OnboardingPage> buildPages(Context context) {
        if (this.cachedPages == null) {
            List<OnboardingPage> list;
            // A quick pre-check; if nothing is needed, no helper is created and no metric is
            // reported.
            if (!shouldShowOnboarding(context)) {
                list = Collections.emptyList();
            } else {

                OnboardingEligibility eligibility = new OnboardingEligibility(context);

                DefaultBrowserHelper defaultBrowserHelper = (DefaultBrowserHelper) this.defaultBrowserLazy.get();

                BrowserContext notificationsHelper = AppUtils.getBrowserContext(context);


                int onboardingSteps = 0;

                if (eligibility.needsSettingsOnboarding()) {
                    onboardingSteps |= 1;
                }

                if (eligibility.needsDefaultBrowser(defaultBrowserHelper)) {
                    onboardingSteps |= 2;
                }

                if (eligibility.needsNotifications(notificationsHelper)) {
                    onboardingSteps |= 4;
                }

                // Can still be zero when the pre-check passed, since it used a fresh
                // DefaultBrowserHelper while the checks below use the lazy one.
                if (onboardingSteps == 0) {
                    list = Collections.emptyList();
                } else {
                    ValueEnum2 onboardingMetricCode;
                    // Each mask from 1 to 7 maps to its own level; default is not reachable for a
                    // nonzero three-bit mask.
                    switch (onboardingSteps) {
                        case 1:
                            onboardingMetricCode = ValueEnum2.LEVEL_1;
                            break;
                        case 2:
                            onboardingMetricCode = ValueEnum2.LEVEL_2;
                            break;
                        case 3:
                            onboardingMetricCode = ValueEnum2.LEVEL_3;
                            break;
                        case 4:
                            onboardingMetricCode = ValueEnum2.LEVEL_4;
                            break;
                        case 5:
                            onboardingMetricCode = ValueEnum2.LEVEL_5;
                            break;
                        case 6:
                            onboardingMetricCode = ValueEnum2.LEVEL_6;
                            break;
                        case 7:
                            onboardingMetricCode = ValueEnum2.LEVEL_7;
                            break;
                        default:
                            onboardingMetricCode = ValueEnum2.LEVEL_0;
                    }

                    // Reported before any page object is built, and only when at least one bit is
                    // set.
                    markOnboardingReported(context, onboardingMetricCode);

                    OperaApplication app = (OperaApplication) context.getApplicationContext();
                    SettingsManager settingsManager = app.getSettingsManager();


                    ArrayList<OnboardingPage> pages = new ArrayList<>();

                    // One bit yields two pages, ad block then tracker block, each wired to the
                    // settings manager and analytics.
                    if ((onboardingSteps & 1) == 1) {
                        BrowserEventSink analytics = this.analytics;
                        Resources resources = context.getResources();
                        OnboardingPage adBlockDialog = new OnboardingPage(R.attr.onboardingIllustrationAdBlock,
                                resources.getString(R.string.onboarding_adblock_title_text),
                                resources.getString(R.string.onboarding_adblock_body_text),
                                resources.getString(R.string.onboarding_adblock_button_text),
                                new ActionCallback2(settingsManager, 4, analytics),
                                new DispatchRunnable2(settingsManager, 13, analytics));


                        pages.add(adBlockDialog);
                        OnboardingPage trackerDialog = new OnboardingPage(R.attr.onboardingIllustrationTrackerBlock,
                                resources.getString(R.string.onboarding_tracker_block_title_text),
                                resources.getString(R.string.onboarding_tracker_block_body_text),
                                resources.getString(R.string.onboarding_tracker_block_button_text),
                                new CallbackDispatcher3(settingsManager, 3, analytics),
                                new TaskRunnable4(settingsManager, 5, analytics));

                        pages.add(trackerDialog);
                    }

                    // The body text is formatted with the app name string.
                    if ((onboardingSteps & 4) == 4) {
                        BrowserEventSink analytics = this.analytics;
                        BrowserContext notificationsHelper2 = AppUtils.getBrowserContext(context);
                        Resources resources = context.getResources();
                        OnboardingPage notificationDialog = new OnboardingPage(R.attr.onboardingIllustrationNotifications,
                                resources.getString(R.string.onboarding_notification_permission_title_text),
                                resources.getString(R.string.onboarding_notification_permission_body_text, resources.getString(R.string.app_name_title)),
                                resources.getString(R.string.onboarding_notification_permission_button_text),
                                new NotificationPermissionRequest(this, context, notificationsHelper2, analytics),
                                // Declining the page is reported as the tracker page's is.
                                () -> analytics.onUnitEvent(Priority3.low, BrowserEventSink.UnitDetails.DEFAULT));

                        pages.add(notificationDialog);
                    }

                    // Added last, so it is always the final page when present; the app name fills
                    // both the body and the button text.
                    if ((onboardingSteps & 2) == 2) {
                        BrowserEventSink analytics = this.analytics;
                        DefaultBrowserHelper defaultBrowserHelper2 = (DefaultBrowserHelper) this.defaultBrowserLazy.get();
                        Resources resources = context.getResources();
                        String appName = context.getString(R.string.app_name_title);
                        OnboardingPage defaultBrowserDialog = new OnboardingPage(R.attr.onboardingIllustrationDefaultBrowser,
                                resources.getString(R.string.onboarding_default_browser_title_text),
                                resources.getString(R.string.onboarding_default_browser_body_text, appName),
                                resources.getString(R.string.onboarding_default_browser_button_text, appName),
                                new ResultHandler(this, 10, defaultBrowserHelper2),
                                new DefaultBrowserListener(analytics, 26));

                        pages.add(defaultBrowserDialog);
                    }


                    list = pages;
                }
            }

            // The empty list is cached too, so a fragment that found nothing to show never
            // recomputes.
            this.cachedPages = list;
        }

        return this.cachedPages;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Does nothing unless a callback was stored before this resume.
        PageAction callback = this.finishCallback;
        if (callback != null) {
            this.finishCallback = null;

            Context context = requireContext();
            OperaApplication app = (OperaApplication) context.getApplicationContext();
            // The default browser repository is dropped under its lock, so the default-browser
            // state below is read anew.
            synchronized (app.defaultBrowserRepositoryLock) {
                // Cleared under the application's own lock so no other thread reads a repository
                // in the middle of the reset.
                app.defaultBrowserRepository = null;
            }

            DefaultBrowserHelper defaultBrowserHelper = (DefaultBrowserHelper) this.defaultBrowserLazy.get();
            boolean isDefaultBrowser = defaultBrowserHelper.getDefaultBrowserRepo().isDefault();
            BrowserEventSink analytics = this.analytics;

            // When the browser is now default, the callback is posted to the main thread and a
            // medium-priority onboarding event is reported.
            if (isDefaultBrowser) {
                MainThread.post(new DeferredTaskRunner(callback, 25));
                analytics.onUnitEvent(Priority3.medium, BrowserEventSink.UnitDetails.ONBOARDING);
            } else {

                this.defaultBrowserLazy.get();
                // When not default, the callback is posted only on devices where
                // DefaultBrowserHelper reports no support; either way a high-priority event is
                // reported.
                if (!DefaultBrowserHelper.isSupportedDevice()) {
                    MainThread.post(new DeferredTaskRunner(callback, 25));
                }
                analytics.onUnitEvent(Priority3.high, BrowserEventSink.UnitDetails.ONBOARDING);
            }
        }
    }
}
