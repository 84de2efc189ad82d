/*
 * Performs the app's one-time startup wiring. configureTopControls appends equal hide and show
 * thresholds for the top controls to a command line, picking the dimen by tablet layout.
 * initialize does the rest: install-referrer lookup, native platform setup from device and display
 * data, consent, one pushed-content handler per remote config type, a WebView change check that
 * can trigger a content update, then favorites, bookmarks, notification, VPN and speech setup.
 * Each method guards itself with a static flag. Much of the work goes through static fields on
 * Platform and other holders, so steps that read Platform.appContext or Platform.dataPath must
 * stay after the lines that set them.
 */
package com.opera.android;

import J.N;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;

import com.android.installreferrer.api.InstallReferrerClient;
import com.browser.operb.R;
import com.opera.android._ads.AdsConfigStore;
import com.opera.android.bookmarks.BookmarkStorage;
import com.opera.android.browser.chromium.TurboDelegate;
import com.opera.android.browser.obml.Platform;
import com.opera.android.favorites.FavoritesManager;
import com.opera.android.favorites.FavoritesStore;
import com.opera.android.job.JobIntentService;
import com.opera.android.media.MediaCaptureNotificationService;
import com.opera.android.notifications.channels.ChannelsUpdateService;
import com.opera.android.settings.SettingsManager;
import com.opera.android.utilities.DisplayUtil;
import com.opera.android.utilities.MainThread;
import com.opera.android.utilities.UserAgent;
import com.opera.android.vpn.VpnController;
import com.opera.android.vpn.VpnSettingsStore;

import java.util.Set;

import org.chromium.content.browser.SpeechRecognitionImpl;
import org.chromium.net.NetworkChangeNotifier;
import org.chromium.ui.base.Clipboard;

import unnamed.AbTestingConfig;
import unnamed.AbTestingConfigListener;
import unnamed.AcceptableAdsWriter;
import unnamed.AdBlockListWriter;
import unnamed.AppContextHolder;
import unnamed.EventBus;
import unnamed.AppServices;
import unnamed.BackgroundTask5;
import unnamed.CacheUpdateCallback;
import unnamed.ClipboardImagePrefs;
import unnamed.CommandLine;
import unnamed.ConcatUtil;
import unnamed.ConfigBundle;
import unnamed.ConnectivityUtils;
import unnamed.ContentCache;
import unnamed.CookieDialogRulesWriter;
import unnamed.CrashCounter;
import unnamed.DeviceConfig;
import unnamed.DisplayScale;
import unnamed.EnumHelpers;
import unnamed.FallbackConfigs;
import unnamed.FavoritesUsageTracker;
import unnamed.FeatureFlags;
import unnamed.FyiConfigListener;
import unnamed.Dispatcher2;
import unnamed.FyiModule;
import unnamed.GateKeeper;
import unnamed.InstallReferrerHelper;
import unnamed.InterestScoringKeywords;
import unnamed.Level;
import unnamed.SponsoredContentEntry;
import unnamed.MessageDecoders;
import unnamed.NetworkChangeHandler;
import unnamed.OfaFeaturesListener;
import unnamed.OmnibarSettings;
import unnamed.OnboardingSettings;
import unnamed.OperatorFeatures;
import unnamed.PackageInfoCache;
import unnamed.PageLoadStatisticsModule;
import unnamed.PartnerSitesWriter;
import unnamed.PlatformInitTask;
import unnamed.PlayReferrerListener;
import unnamed.PrefsUtil;
import unnamed.PremiumSettingsStore;
import unnamed.PromoController;
import unnamed.ReferrerPrefsCallback;
import unnamed.ReferrerStatus;
import unnamed.RemoteConfigType;
import unnamed.RemoteConfigs;
import unnamed.NewsDataSource;
import unnamed.RequestLoggingConfig;
import unnamed.RunnableTask;
import unnamed.SiteJsWriter;
import unnamed.StartupModule;
import unnamed.StatsManager;
import unnamed.StatsStore;
import unnamed.SuggestedUiLanguages;
import unnamed.TabsHolder;
import unnamed.TextHelpers;
import unnamed.ThirdPartyToolsConfig;
import unnamed.ThirdPartyToolsConfigListener;
import unnamed.TrackerBlockerWriter;
import unnamed.UpdateInfoConfig;
import unnamed.WalletSettingsSerializer;
import unnamed.WebPageTranslationSettings;
import unnamed.WebViewBlacklistConfig;
import unnamed.WebViewChecker;

public final class AppInitializer {
    /**
     * Set only at the end of configureTopControls, so a throw partway through leaves it false and
     * the next call tries again.
     */
    public static boolean topControlsConfigured;
    /**
     * Set at the start of initialize, before any work, so a throw in a later step (such as the
     * missing Android ID check) still leaves it true and later calls return without retrying.
     */
    public static boolean initialized;

    public static void configureTopControls(Context context, CommandLine commandLine) {
        if (topControlsConfigured)
            return;

        Resources resources = context.getApplicationContext().getResources();
        TypedValue topControlsCometTarget = new TypedValue();
        boolean tabletMode = ((OperaApplication) context.getApplicationContext()).getSettingsManager().isTabletLayout();
        // Tablet layout selects the tablet threshold dimen; resolveRefs true follows resource
        // references down to the final value.
        resources.getValue(tabletMode ? R.dimen.action_bar_snap_threshold_tablet :
                R.dimen.action_bar_snap_threshold, topControlsCometTarget, true);
        // The same float feeds both switches and is written with String.valueOf, so a value of 0.5
        // appends "0.5" for both the hide and the show threshold.
        float topControlsCometTargetFloat = topControlsCometTarget.getFloat();
        commandLine.appendSwitchWithValue(
                "top-controls-hide-threshold",
                String.valueOf(topControlsCometTargetFloat));
        commandLine.appendSwitchWithValue(
                "top-controls-show-threshold",
                String.valueOf(topControlsCometTargetFloat));

        DisplayScale.densityScaleValue.get();

        topControlsConfigured = true;
    }

    /**
     * Runs the one-time startup initialization; later calls return immediately.
     */
    public static void initialize(android.app.Activity originalActivity, StatsManager statsManager) {
        if (initialized)
            return;
        initialized = true;

        // The application context is used from here on, so nothing below keeps a reference to the
        // passed activity.
        Context context = originalActivity.getApplicationContext();
        OperaApplication app = OperaApplication.fromContext(context);
        SettingsManager settings = app.getSettingsManager();
        StatsStore.getInstance(context);

        NewsDataSource reporter = AppServices.getNewsDataSource();
        boolean isFreshInstall = settings.isFreshInstall();

        // The stored referrer prefs load through the main-thread executor, and
        // ReferrerPrefsCallback receives the fresh-install flag read just above.
        InstallReferrerHelper.cachedSource = PrefsUtil.loadWithCallback(context, MainThread.executor, "install_referrer",
                new ReferrerPrefsCallback(context, isFreshInstall));
        // Only a fresh install opens an InstallReferrerClient connection; PlayReferrerListener
        // gets the result and the news data source to report with.
        if (isFreshInstall) {
            InstallReferrerClient client = InstallReferrerHelper.referrerClient =
                    InstallReferrerClient.newBuilder(context).build();
            PlayReferrerListener referrerListener = new PlayReferrerListener(context, reporter);
            try {
                client.startConnection(referrerListener);
            } catch (SecurityException e) {
                InstallReferrerHelper.reportInstall(context, reporter, ReferrerStatus.SECURITY_ERROR);
                InstallReferrerHelper.referrerClient = null;
            }
        }

        Dispatcher2 executor = MainThread.executor;
        N.MyVr3B5e(new GpuWorkarounds(context.getApplicationContext(), executor));
        // Set before the lines below that read Platform.appContext, such as the package info
        // listener and the settings lookup.
        Platform.appContext = context;
        String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        // A null or empty ID aborts startup here with a RuntimeException, after initialized has
        // already been set.
        if (TextUtils.isEmpty(androidId)) {
            throw new RuntimeException(MessageDecoders.concat("No android ID available: ", androidId));
        }
        if (Platform.dataPath == null && Platform.dataPath == null) {
            // Defaults to the app's files directory with a trailing slash, so a files dir
            // "/x/files" gives "/x/files/"; a path already set is kept.
            Platform.dataPath = context.getFilesDir().getAbsolutePath() + "/";
        }
        String userAgent = UserAgent.buildUserAgent(context);
        int screenWidth = DisplayUtil.getScreenWidth();
        int screenHeight = DisplayUtil.getScreenHeight();
        // ensureDisplayInfo runs before each read of the metrics.
        DisplayUtil.ensureDisplayInfo();
        // The cast truncates, so an xdpi of 420.9 is passed as 420; ydpi is cut the same way in
        // the call below.
        int xdpi = (int) DisplayUtil.metrics.xdpi;
        DisplayUtil.ensureDisplayInfo();
        N.MRESK1U1(userAgent, screenWidth, screenHeight, xdpi, (int) DisplayUtil.metrics.ydpi,
                DisplayUtil.isTabletFormFactor(), Platform.dataPath, androidId);
        EventBus.register(new Platform.EventSubscriber());
        EventBus.register(new BrowserRestartActivity.RestartListener());
        ConnectivityUtils.register(new NetworkChangeHandler());
        PackageInfoCache.getInstance(Platform.appContext).addListener(new OfaFeaturesListener());
        N.M72$FSFK("u");
        // The connection type is read once and fans out into two flags: the third argument is
        // false only for type 6 and the fourth is true for types 3, 4, 5 or 8, so type 4 gives
        // (true, true, true, true) and type 6 gives (true, true, false, false).
        int connectionType = ConnectivityUtils.getConnectionType();
        N.M8lbHk_P(true, true, connectionType != 6,
                connectionType == 3 || connectionType == 4 || connectionType == 5 || connectionType == 8);
        N.Mk5xAnHM(OperaApplication.fromContext(Platform.appContext).getSettingsManager().getStringPref(""));
        // Created here but added to Platform.settingListeners only after the client ID and
        // campaign have been set.
        Platform.SettingChangeHandler settingChangeHandler = new Platform.SettingChangeHandler();
        String clientId = Platform.getClientId();
        // The same client ID goes to both the reporter and the event reporter.
        AppServices.getReporter().setClientId(clientId);
        AppServices.getEventReporter().setClientId(clientId);
        String campaign = TextHelpers.nullIfEmpty(N.MQ$xB7I2("General", "Campaign"));
        // Only a non-null result sets a campaign; otherwise the reporter is left as it was.
        if (campaign != null) {
            AppServices.getReporter().setCampaign(campaign);
        }
        Platform.settingListeners.add(settingChangeHandler);
        Platform.applyPersonalizedAds();
        // Created lazily, so an instance built earlier elsewhere is reused.
        if (StartupModule.instance == null) {
            StartupModule.instance = new StartupModule();
        }
        ((OperaApplication) context.getApplicationContext()).getGateKeeper();
        // With the gatekeeper enabled, a consentState of 0 leaves consent untouched, 2 sets it
        // true and any other non-zero value sets it false; with it disabled, consent is always
        // forced to false.
        if (GateKeeper.isEnabled()) {
            int consentState = Platform.consentState;
            if (consentState != 0) {
                Platform.setConsent(consentState == 2);
            }
        } else {
            Platform.setConsent(false);
        }

        FeatureFlags.addTask(2, new PlatformInitTask(context));

        Platform.requestSlice(0);

        // Kept in a local for the AbTestingConfigListener built near the end of this method.
        TurboDelegate turboDelegate = new TurboDelegate(context, statsManager);

        N.M08RFDwC();

        // Register the handlers for managed remote settings
        PushedContentHandler pushedContentHandler = app.getPushedContentHandler();
        pushedContentHandler.registerHandler(RemoteConfigType.AB_TESTING, AbTestingConfig.getInstance(app));
        pushedContentHandler.registerHandler(RemoteConfigType.THIRD_PARTY_TOOLS_CONFIGURATIONS, ThirdPartyToolsConfig.getInstance(app));
        pushedContentHandler.registerHandler(RemoteConfigType.SERVICE_CREDENTIALS, RemoteConfigs.getInstance(app));
        // ContentCache.getOrCreate is keyed by the config type and given that type's factory, and
        // its result is cast to the handler class registered for the type.
        pushedContentHandler.registerHandler(RemoteConfigType.SUGGESTED_UI_LANGUAGES, (SuggestedUiLanguages) ContentCache.getOrCreate(app, RemoteConfigType.SUGGESTED_UI_LANGUAGES, SuggestedUiLanguages.FACTORY));
        pushedContentHandler.registerHandler(RemoteConfigType.ADBLOCK_EASYLIST, new AdBlockListWriter(executor));
        // A single AcceptableAdsWriter is created lazily and reused, while the writers around it
        // are built anew on each run.
        if (AcceptableAdsWriter.instance == null) {
            AcceptableAdsWriter.instance = new AcceptableAdsWriter(executor);
        }
        pushedContentHandler.registerHandler(RemoteConfigType.ACCEPTABLE_ADS, AcceptableAdsWriter.instance);
        pushedContentHandler.registerHandler(RemoteConfigType.COOKIE_DIALOG_BLOCKING_RULES, new CookieDialogRulesWriter(executor));
        pushedContentHandler.registerHandler(RemoteConfigType.TRACKER_BLOCKER, new TrackerBlockerWriter(executor));
        pushedContentHandler.registerHandler(RemoteConfigType.SITE_JS, new SiteJsWriter(executor));
        pushedContentHandler.registerHandler(RemoteConfigType.OFA_FEATURES, PackageInfoCache.getInstance(app));
        pushedContentHandler.registerHandler(RemoteConfigType.FOR_YOUR_INFORMATION, FyiModule.get(app));
        boolean upgraded = app.getSettingsManager().hasUpgraded();
        UpdateInfoConfig updateInfoConfig = UpdateInfoConfig.getInstance(app);
        // On an upgrade the stored UPDATE_INFO version is cleared before its handler is
        // registered, so the handler starts without the version recorded before the upgrade.
        if (upgraded) {
            pushedContentHandler.clearVersion(RemoteConfigType.UPDATE_INFO);
        }
        pushedContentHandler.registerHandler(RemoteConfigType.UPDATE_INFO, updateInfoConfig);
        pushedContentHandler.registerHandler(RemoteConfigType.WEBVIEW_BLACKLIST, (WebViewBlacklistConfig) ContentCache.getOrCreate(app, RemoteConfigType.WEBVIEW_BLACKLIST, WebViewBlacklistConfig.FACTORY));
        pushedContentHandler.registerHandler(RemoteConfigType.PAGE_LOAD_STATISTICS_DOMAIN_MAP, (PageLoadStatisticsModule) ContentCache.getOrCreate(app, RemoteConfigType.PAGE_LOAD_STATISTICS_DOMAIN_MAP, PageLoadStatisticsModule.FACTORY));
        pushedContentHandler.registerHandler(RemoteConfigType.PARTNER_SITES, new PartnerSitesWriter(executor));
        pushedContentHandler.registerHandler(RemoteConfigType.CLIENT_DRIVEN_REQUEST_LOGGING, (RequestLoggingConfig) ContentCache.getOrCreate(app, RemoteConfigType.CLIENT_DRIVEN_REQUEST_LOGGING, RequestLoggingConfig.FACTORY));
        pushedContentHandler.registerHandler(RemoteConfigType.ADS_V3_CONFIGS, (AdsConfigStore) ContentCache.getOrCreate(app, RemoteConfigType.ADS_V3_CONFIGS, AdsConfigStore.FACTORY));
        pushedContentHandler.registerHandler(RemoteConfigType.OMNIBAR_SUGGESTION_SETTINGS, (OmnibarSettings) ContentCache.getOrCreate(app, RemoteConfigType.OMNIBAR_SUGGESTION_SETTINGS, OmnibarSettings.factory));
        pushedContentHandler.registerHandler(RemoteConfigType.OFA_OPERATOR_FEATURES, (OperatorFeatures) ContentCache.getOrCreate(app, RemoteConfigType.OFA_OPERATOR_FEATURES, OperatorFeatures.FACTORY));
        pushedContentHandler.registerHandler(RemoteConfigType.WALLET_SETTINGS, (WalletSettingsSerializer) ContentCache.getOrCreate(app, RemoteConfigType.WALLET_SETTINGS, WalletSettingsSerializer.FACTORY));
        pushedContentHandler.registerHandler(RemoteConfigType.VPN_SETTINGS, VpnSettingsStore.getInstance(app));
        pushedContentHandler.registerHandler(RemoteConfigType.INAPP_DOMAIN_MAP, (TabsHolder) ContentCache.getOrCreate(app, RemoteConfigType.INAPP_DOMAIN_MAP, TabsHolder.FACTORY));
        pushedContentHandler.registerHandler(RemoteConfigType.SUGGESTED_SITES, FallbackConfigs.getInstance(app));
        pushedContentHandler.registerHandler(RemoteConfigType.ONBOARDING_SETTINGS, (OnboardingSettings) ContentCache.getOrCreate(app, RemoteConfigType.ONBOARDING_SETTINGS, OnboardingSettings.FACTORY));
        pushedContentHandler.registerHandler(RemoteConfigType.LOCALIZED_STRINGS, PromoController.getInstance(app));
        pushedContentHandler.registerHandler(RemoteConfigType.PREMIUM_SETTINGS, PremiumSettingsStore.get(app));
        pushedContentHandler.registerHandler(RemoteConfigType.INTEREST_SCORING_KEYWORDS, (InterestScoringKeywords) ContentCache.getOrCreate(app, RemoteConfigType.INTEREST_SCORING_KEYWORDS, InterestScoringKeywords.FACTORY));
        pushedContentHandler.registerHandler(RemoteConfigType.WEB_PAGE_TRANSLATION_SETTINGS, WebPageTranslationSettings.getInstance(app));
        pushedContentHandler.registerHandler(RemoteConfigType.LIVE_SCORE_SPONSORED_CONTENT, (SponsoredContentEntry) ContentCache.getOrCreate(app, RemoteConfigType.LIVE_SCORE_SPONSORED_CONTENT, SponsoredContentEntry.FACTORY));
        pushedContentHandler.registerHandler(RemoteConfigType.CONFIG_BUNDLE, (ConfigBundle) ContentCache.getOrCreate(app, RemoteConfigType.CONFIG_BUNDLE, ConfigBundle.FACTORY));

        // Detect a changed WebView since the last start
        WebViewChecker webViewChecker = app.getWebViewChecker();
        // Ends true when the WebView is disabled or the stored "wv.crash.count" differs from
        // CrashCounter.current(); a run with no stored value only records the count.
        boolean webViewChanged;
        if (!webViewChecker.isWebViewDisabled()) {
            SharedPreferences systemPrefs = webViewChecker.preferences.get();
            int oldPackageCount = systemPrefs.getInt("wv.crash.count", -1);
            int packageCount = CrashCounter.current();
            // -1 is the getInt default and so marks a value never written: the current count is
            // stored, HIGH is reported and nothing counts as changed.
            if (oldPackageCount == -1) {
                EnumHelpers.putInt(systemPrefs, "wv.crash.count", packageCount);
                AppServices.getReporter().reportWebViewState(Level.HIGH);
                webViewChanged = false;
            } else if (oldPackageCount >= 0 && packageCount != oldPackageCount) {
                ConcatUtil.putBoolean(systemPrefs, "wv.disabled", true);
                AppServices.getReporter().reportWebViewState(Level.LOW);
                webViewChanged = true;
            } else {
                webViewChanged = false;
            }
        } else {
            webViewChanged = true;
        }

        // Request a news update when the stored version is missing or outdated
        PushedContentHandler newsContentHandler = app.getPushedContentHandler();
        SharedPreferences contentPrefs = newsContentHandler.preferencesProvider.get();
        boolean updateRequested;
        // No update is requested only when "version" is stored as exactly 2 and the
        // personalization block flag is false; a missing version, any other version or the flag
        // being set each requests one.
        if (contentPrefs.contains("version")) {
            // Reached whenever a version is stored, whatever its value.
            FeatureFlags.reachStage(4);
            if (contentPrefs.getInt("version", 0) == 2
                    && !newsContentHandler.settingsManager.getBooleanPref("news_is_blocked_by_personalization_change")) {
                updateRequested = false;
            } else {
                newsContentHandler.requestUpdate(false, null);
                updateRequested = true;
            }
        } else {
            newsContentHandler.requestUpdate(false, null);
            updateRequested = true;
        }

        // Each branch above asks at most once and this asks only when none did, so requestUpdate
        // runs at most once in this block; e.g. version 2 with a changed WebView still gets one
        // request.
        if (!updateRequested && webViewChanged) {
            app.getPushedContentHandler().requestUpdate(false, null);
        }

        FavoritesManager favoritesStore = (FavoritesManager) AppServices.getFavorites();
        favoritesStore.usageTracker = new FavoritesUsageTracker(context, executor);
        String name = context.getString(R.string.saved_pages_favorite_folder_name);
        N.MvXyDdAf(name);
        N.MfBaQ_QC(context.getResources().getDimensionPixelSize(R.dimen.favicon_size),
                FavoritesStore.getLargeIconSize(context));
        N.M7GzNBMU(SettingsManager.getSavedPagesUri(false).getPath());
        // The listener is stored on the favorites manager and registered; if the two checks below
        // pass, onLoaded and then onReady are called directly, and onReady is never called without
        // onLoaded.
        com.opera.android.favorites.FavoritesBridge.addListener(
                favoritesStore.bridgeListener = favoritesStore.new BridgeListener());
        if (N.MyZx5kBs()) {
            favoritesStore.bridgeListener.onLoaded();
            if (N.MYJauVto()) {
                favoritesStore.bridgeListener.onReady();
            }
        }

        BookmarkStorage bookmarkStorage = (BookmarkStorage) AppServices.getBookmarks();
        // Bookmark storage gets its own prefs file and the OperatorFeatures instance from the same
        // cache key as the OFA_OPERATOR_FEATURES handler above.
        bookmarkStorage.preferences = PrefsUtil.load(context, executor, "bookmarks");
        bookmarkStorage.operatorFeatures = (OperatorFeatures) ContentCache.getOrCreate(context, RemoteConfigType.OFA_OPERATOR_FEATURES, OperatorFeatures.FACTORY);

        DeviceConfig channelsConfig = DeviceConfig.Holder.instance;
        // A missing "channels_version" reads as -1, so an enabled config whose version is anything
        // but -1 queues ChannelsUpdateService; a stored value equal to the version skips it.
        if (channelsConfig.enabled
                && channelsConfig.prefs.getInt("channels_version", -1) != channelsConfig.version) {
            JobIntentService.enqueueWork(context, ChannelsUpdateService.class, 1009, new Intent());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            executor.postRunnable(new BackgroundTask5(4)).buildAndRun(null);

        Set<String> notificationIds =
                PrefsUtil.getStringSet(AppContextHolder.Prefs.shared, "WebRTCNotificationIds", null);
        // A missing set yields null and an empty set is skipped, so the service starts only when
        // at least one ID is stored.
        if (notificationIds != null && !notificationIds.isEmpty()) {
            context.startService(new Intent(context, MediaCaptureNotificationService.class));
        }

        // Each config gets a listener built around its own instance; the A/B listener also gets
        // the TurboDelegate created earlier.
        FyiModule fyiModule = FyiModule.get(context);
        fyiModule.addListener(new FyiConfigListener(fyiModule));

        AbTestingConfig abTestingConfig = AbTestingConfig.getInstance(context);
        abTestingConfig.addListener(new AbTestingConfigListener(abTestingConfig, turboDelegate));

        ThirdPartyToolsConfig thirdPartyToolsConfig = ThirdPartyToolsConfig.getInstance(context);
        thirdPartyToolsConfig.addListener(new ThirdPartyToolsConfigListener(thirdPartyToolsConfig));

        VpnController vpnManager = app.getVpnManager();
        // Any connectivity receiver and registration left on the VPN controller are removed and
        // their fields nulled, so the setup below starts with neither attached.
        VpnController.ConnectivityReceiver networkReceiver = vpnManager.connectivityReceiver;
        if (networkReceiver != null) {
            vpnManager.appContext.unregisterReceiver(networkReceiver);
            vpnManager.connectivityReceiver = null;
        }
        ConnectivityUtils.ConnectivityRegistration connectionObserver = vpnManager.connectivityRegistration;
        if (connectionObserver != null) {
            NetworkChangeNotifier.f.b.c(connectionObserver.listener);
            vpnManager.connectivityRegistration = null;
        }
        vpnManager.nativeEnabled = true;
        if (vpnManager.nativeEnabled) {
            // Countries are passed only when both the capabilities and their country array are
            // non-null.
            VpnController.VpnCapabilities vpnCapabilities = vpnManager.capabilities;
            if (vpnCapabilities != null) {
                String[] countries = vpnCapabilities.countries;
                if (countries != null) {
                    N.M0qbH6jH(countries);
                }
            }
        }

        ContentCache serviceCredentials = RemoteConfigs.getInstance(vpnManager.appContext);
        // The credentials cache notifies this callback on later updates (the VPN's listener, which rebuilds its
        // capabilities from the loaded config).
        serviceCredentials.addListener(vpnManager.stateUpdater);
        // Network listener registration and the native state update happen only for an enabled and
        // active VPN, while applyConnection below runs in every case.
        if (vpnManager.state.enabled && vpnManager.isVpnActive()) {
            vpnManager.registerNetworkListener();
            vpnManager.updateNativeState();
        }
        vpnManager.applyConnection();
        if (vpnManager.nativeEnabled) {
            // The bypass URLs are copied into an array once and that array is passed twice, first
            // with true and then with false.
            String[] activeOverwriteHosts =
                    vpnManager.bypassUrls.toArray(new String[0]);
            N.Mdwnoz2p(true, activeOverwriteHosts);
            N.Mdwnoz2p(false, activeOverwriteHosts);
        }
        // The timer restarts only when an expiry timer object already exists.
        if (vpnManager.expiryTimer != null) {
            vpnManager.startTimer();
        }

        // Init speech recognition
        if (android.speech.SpeechRecognizer.isRecognitionAvailable(AppContextHolder.context)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                SpeechRecognitionImpl.f =
                        SpeechRecognitionImpl.a(-1, "com.google.android.tts");
            } else {
                SpeechRecognitionImpl.f = SpeechRecognitionImpl.a(
                        300207030, "com.google.android.googlequicksearchbox");
            }
        }

        Clipboard.getInstance().d(new ClipboardImagePrefs());

        Context c = context.getApplicationContext();
        // Posted with the application context rather than the activity.
        executor.postRunnable(new RunnableTask(c, 26)).buildAndRun(null);

        // The final step, reached only after every registration above has run.
        FeatureFlags.reachStage(1);
    }
}
