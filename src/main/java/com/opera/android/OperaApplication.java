/*
 * Sets up the browser's process and hands out its app-wide services. The constructor installs the
 * process command line. attachBaseContext sets the locale and the Chromium loader, initStartup
 * installs the crash handler, and onCreate wires the rest of startup: in the main process always,
 * and with the full service wiring only when no startup check failed. Most getters pass a supplier
 * object with a numeric kind to a holder's lazy value, so each service is built once on first
 * request and then reused. startActivity sends intents through interceptIntent and
 * redirectAdIntent, so web links can open in-app and ad activities go to the app's interceptors.
 * getSharedPreferences caches one PrefsWrapper per name, and its editor commits synchronously off
 * the main thread.
 */
package com.opera.android;

import J.N;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.displayhash.DisplayHashManager;
import android.webkit.URLUtil;

import com.evlefen.Leanplum;
import com.evlefen.LeanplumPushService;
import com.evlefen.internal.Constants;
import com.google.android.gms._ads.AdActivity;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.opera.android._ads.admob.AdMobIntentInterceptor;
import com.opera.android.feature_tracking.FeatureUsageTracker;
import com.opera.android.media.MediaPlayerDurationReporter;
import com.opera.android.news.NewsFacade;
import com.opera.android.osp.OspCollectorService;
import com.opera.android.settings.SettingsManager;
import com.opera.android.sync.UpgradePromotion;
import com.opera.android.utilities.CryptoBridge;
import com.opera.android.utilities.HiddenApis;
import com.opera.android.utilities.OperaPathUtils;
import com.opera.android.vpn.app_widget.VpnProAppWidget;
import com.save;

import java.io.File;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandleInfo;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.FutureTask;

import org.chromium.base.ApplicationStatus;
import org.chromium.base.PathUtils;
import org.chromium.ui.base.ResourceBundle;
import org.json.JSONArray;

import sun.misc.Unsafe;

import unnamed.DownloadCoordinator;
import unnamed.MaskProvider;
import unnamed.AccountSupplier;
import unnamed.AccountStateSuppliers;
import unnamed.AccountSuppliers;
import unnamed.ActionRunnable;
import unnamed.ActivityLifecycleObserver;
import unnamed.ActivityLifecycleTracker;
import unnamed.ActivityTracker;
import unnamed.ActivityWrapper;
import unnamed.AppCallbacks;
import unnamed.AppContextHolder;
import unnamed.AppEvent;
import unnamed.AppFeatures;
import unnamed.AppSearchHolder;
import unnamed.AppService;
import unnamed.AppServices;
import unnamed.AppStartupTracker;
import unnamed.AppSyncController;
import unnamed.ApplicationCallback;
import unnamed.AsyncResourceTask;
import unnamed.AsyncTaskRunner;
import unnamed.BackupHelper;
import unnamed.BadgeController;
import unnamed.BehaviorDelegate;
import unnamed.BookmarkSyncController;
import unnamed.BrowserEventSink;
import unnamed.CallRunnable;
import unnamed.CallbackAdapter;
import unnamed.CallbackDispatcher4;
import unnamed.ChainedTask;
import unnamed.ChromeSync;
import unnamed.ChromiumLoader;
import unnamed.CollectorFactory;
import unnamed.CommandLine;
import unnamed.ComponentBinder;
import unnamed.ConsentStore;
import unnamed.ContentCache;
import unnamed.ContentSuppliers;
import unnamed.ContentSyncController;
import unnamed.CrashCounter;
import unnamed.CrashPrefsListener;
import unnamed.DailyReminderGate;
import unnamed.DataDirCallable;
import unnamed.DeepLinkRouter;
import unnamed.DefaultBrowserRepository;
import unnamed.DefaultExceptionHandler;
import unnamed.DefaultItemStore;
import unnamed.DefaultLocaleSource;
import unnamed.DisplayHashCompat;
import unnamed.DisplayScale;
import unnamed.EventBus;
import unnamed.EventLogger;
import com.opera.android.favorites.FavoritesStore;
import unnamed.FeatureFlags;
import unnamed.FeatureFlagsListener;
import unnamed.FeatureSuppliers;
import unnamed.FyiModule;
import unnamed.GateKeeper;
import unnamed.HostCustomizer;
import unnamed.InstallTimeStore;
import unnamed.InstallTimeTask;
import unnamed.InstallTracker;
import unnamed.IntentUtils;
import unnamed.ItemEventSource;
import unnamed.ItemSource;
import unnamed.ItemStore;
import unnamed.LeanplumCustomizer;
import unnamed.LeanplumDefaults;
import unnamed.LeanplumFactory;
import unnamed.LeanplumSettings;
import unnamed.LifecycleFilter;
import unnamed.LiveFeed;
import unnamed.LocaleResources;
import unnamed.LocaleSource;
import unnamed.LocaleSuppliers;
import unnamed.MediaConfig;
import unnamed.MediaConfigFactory;
import unnamed.MediaDurationFactory;
import unnamed.MediaSessionFactory;
import unnamed.MessengersFactory;
import unnamed.MethodHandleCompat;
import unnamed.MetricsRecorder;
import unnamed.OfflinePageManager;
import unnamed.NetworkSetup;
import unnamed.NewsCache;
import unnamed.NotificationBuilder;
import unnamed.NotificationHelper;
import unnamed.LruCache2;
import unnamed.OfflinePageSaver;
import unnamed.OmnibarSettings;
import unnamed.OnboardingSettings;
import unnamed.OspAnalytics;
import unnamed.OspBehavior;
import unnamed.OspRequests;
import unnamed.PackageInfoCache;
import unnamed.PendingTasks;
import unnamed.PathCallable;
import unnamed.PrefsUtil;
import unnamed.PreferenceSyncListener;
import unnamed.ProcessUtils;
import unnamed.ProfileSyncController;
import unnamed.PromoSuppliers;
import unnamed.AppStateProviderFactory;
import unnamed.PushManagerFactory;
import unnamed.PushOpenedCallback;
import unnamed.PushSuppliers;
import unnamed.PushedContentSync;
import unnamed.ReferralSource;
import unnamed.ReflectionOffsets;
import unnamed.RemoteConfigType;
import unnamed.RequestsCallback;
import unnamed.ResolverCache;
import unnamed.ResourcePackageHolder;
import unnamed.ScreenLifecycleCallbacks;
import unnamed.SearchEngineManager;
import unnamed.ServiceDefaults;
import unnamed.ServiceRegistry;
import unnamed.SessionTracker;
import unnamed.SettingsLifecycle;
import unnamed.ServiceFactory;
import unnamed.ServiceFactory3;
import unnamed.SettingsSuppliers;
import unnamed.SettingsSyncListener;
import unnamed.ShakeWinBinder;
import unnamed.ShakeWinSource;
import unnamed.ShakeWinStatusSync;
import unnamed.SharedPreferencesSupplier;
import unnamed.ShortcutSync;
import unnamed.SingletonHolder;
import unnamed.StartupInitializer;
import unnamed.StartupTasks;
import unnamed.StartupTimingListener;
import unnamed.SubscriptionSync;
import unnamed.SyncSuppliers;
import unnamed.SystemUtils;
import unnamed.DownloadsInitializer;
import unnamed.Dispatcher2;
import unnamed.LazyValue;
import unnamed.SecureCipher;
import unnamed.SecureDnsManager;
import unnamed.TaskExecutor;
import unnamed.TelemetryConfig;
import unnamed.ThreadProviderHolder;
import unnamed.TouchManagerProvider;
import unnamed.TouchModeController;
import unnamed.Tracker;
import unnamed.TrackingSuppliers;
import unnamed.TranslationService;
import unnamed.TranslationSettingsSync;
import unnamed.UserAgentProvider;
import unnamed.UserIdProvider;
import unnamed.NewsDataSource;
import unnamed.ValueProvider;
import unnamed.VpnControllerBinder;
import unnamed.VpnRenewalTimer;
import unnamed.VpnRepository;
import unnamed.VpnStateSource;
import unnamed.VpnStatusSupplier;
import unnamed.VpnStatusSync;
import unnamed.VpnWidgetController;
import unnamed.WebPageTranslationSettings;
import unnamed.WebViewChecker;
import unnamed.WebViewDisabler;
import unnamed.WidgetSuppliers;
import unnamed.YandexAdsModule;

public class OperaApplication extends Application
{
    public static final int FLAGS_NONE;
    /**
     * Built by getNetworkLoader on its first call, with the main-thread executor; null until then.
     */
    public OfflinePageManager networkLoader;
    public OfflinePageSaver offlinePageSaver;
    /**
     * Built by getTabManager on its first call; building it also builds the VPN manager, which its
     * constructor receives.
     */
    public DownloadsInitializer tabManager;
    /**
     * Created on demand by interceptIntent inside resolverLock and reused afterwards; it is only
     * consulted for intents that name an explicit component.
     */
    public ResolverCache resolverCache;
    /**
     * Start of this run's session, recorded in onCreate from wall-clock and uptime millis when a
     * startup tracker exists. onCreate drops it again when the stored version code differs from
     * 1907417204, and getSessionTracker hands whatever is left, possibly null, to the
     * SessionTracker.
     */
    public SessionTracker.SessionRange sessionRange;
    /**
     * Once-only guard for initStartup; attachBaseContext also reads it to decide whether the
     * notification channels can be created yet.
     */
    public boolean crashHandlerInstalled;
    public boolean spareFlag;
    /**
     * True when onCreate found crashes counted since the stored base. It stays false otherwise,
     * including when startup failed and the count was never compared.
     */
    public boolean hasRecentCrash;
    /**
     * Set in attachBaseContext for the main process; initStartup reads it, so the notification
     * channels are created by whichever of the two runs second.
     */
    public boolean attachedToBase;
    /**
     * Raised when the constructor threw, when the files directory is missing, or when the
     * screen_bucket_density integer cannot be read. onCreate then skips all wiring after the first
     * activity tracker is registered.
     */
    public boolean startupFailed;
    /**
     * Maps a preferences name to its PrefsWrapper; getSharedPreferences locks on this map while
     * reading or filling it.
     */
    public final HashMap preferencesCache = new HashMap<>();
    /**
     * Starts as a DefaultItemStore and is replaced by the SearchEngineManager once onCreate has
     * set up search engines.
     */
    public ItemStore itemStore = new DefaultItemStore();
    /**
     * Like the holders after it, keeps one service that its getter builds on first request through
     * a supplier object. The getter allocates the supplier on every call, but the holder's lazy
     * value decides whether it is used.
     */
    public final ServiceLocator.SettingsManagerHolder settingsManagerHolder = new ServiceLocator.SettingsManagerHolder();
    public final ServiceLocator.VpnManagerHolder vpnManagerHolder = new ServiceLocator.VpnManagerHolder();
    public final ServiceLocator.AppFeaturesHolder appFeaturesHolder = new ServiceLocator.AppFeaturesHolder();
    public final ServiceLocator.FirebaseHolder firebaseHolder = new ServiceLocator.FirebaseHolder();
    public final ServiceLocator.NightModeHolder nightModeHolder = new ServiceLocator.NightModeHolder();
    public final ServiceLocator.TouchHolder touchHolder = new ServiceLocator.TouchHolder();
    public final ServiceLocator.SpareHolder spareHolder = new ServiceLocator.SpareHolder();
    /**
     * The "flow_touch_mgr" preferences: onCreate starts loading them early through preload, and
     * getTouchDispatcher passes them to the TouchManagerProvider.
     */
    public final AppActivityWrapper flowTouchPreferences = new AppActivityWrapper(this, "flow_touch_mgr");
    public final ServiceLocator.FavoritesStoreHolder favoritesStoreHolder = new ServiceLocator.FavoritesStoreHolder();
    public final ServiceLocator.AccountProviderHolder accountProviderHolder = new ServiceLocator.AccountProviderHolder();
    public final ServiceLocator.LocationCacheHolder locationCacheHolder = new ServiceLocator.LocationCacheHolder();
    public final ServiceLocator.WalletHolder walletHolder = new ServiceLocator.WalletHolder();
    public final ServiceLocator.LeanplumSettingsHolder leanplumSettingsHolder = new ServiceLocator.LeanplumSettingsHolder();
    public final ServiceLocator.UserIdHolder userIdHolder = new ServiceLocator.UserIdHolder();
    public final ServiceLocator.NotificationHelperHolder notificationHelperHolder = new ServiceLocator.NotificationHelperHolder();
    public final ServiceLocator.PushStorageHolder pushStorageHolder = new ServiceLocator.PushStorageHolder();
    public final ServiceLocator.ReserveHolder reserveHolder = new ServiceLocator.ReserveHolder();
    public final ServiceLocator.ExtraHolder extraHolder = new ServiceLocator.ExtraHolder();
    public final ServiceLocator.ContinueOnBookingHolder continueOnBookingHolder = new ServiceLocator.ContinueOnBookingHolder();
    public final ServiceLocator.UpdateManagerHolder updateManagerHolder = new ServiceLocator.UpdateManagerHolder();
    public final ServiceLocator.FlexibleUpdateManagerHolder flexibleUpdateManagerHolder = new ServiceLocator.FlexibleUpdateManagerHolder();
    public final ServiceLocator.WebViewCheckerHolder webViewCheckerHolder = new ServiceLocator.WebViewCheckerHolder();
    /** The app-wide default browser repository, made on first use by DefaultBrowserHelper under the lock. */
    public DefaultBrowserRepository defaultBrowserRepository;
    /**
     * Monitor for defaultBrowserRepository; nothing in this class takes it.
     */
    public final Object defaultBrowserRepositoryLock = new Object();
    public final ServiceLocator.AuxiliaryHolder auxiliaryHolder = new ServiceLocator.AuxiliaryHolder();
    public final ServiceLocator.UpgradePromotionHolder upgradePromotionHolder = new ServiceLocator.UpgradePromotionHolder();
    public final ServiceLocator.MediaSessionHolder mediaSessionHolder = new ServiceLocator.MediaSessionHolder();
    public final ServiceLocator.MediaConfigHolder mediaConfigHolder = new ServiceLocator.MediaConfigHolder();
    public final ServiceLocator.DurationReporterHolder durationReporterHolder = new ServiceLocator.DurationReporterHolder();
    public final ServiceLocator.StandbyHolder standbyHolder = new ServiceLocator.StandbyHolder();
    public final ServiceLocator.SurplusHolder surplusHolder = new ServiceLocator.SurplusHolder();
    public final ServiceLocator.MessengersHolder messengersHolder = new ServiceLocator.MessengersHolder();
    public final ServiceLocator.FeatureTrackerHolder featureTrackerHolder = new ServiceLocator.FeatureTrackerHolder();
    public final ServiceLocator.ProfileSyncHolder profileSyncHolder = new ServiceLocator.ProfileSyncHolder();
    public final ServiceLocator.AdditionalHolder additionalHolder = new ServiceLocator.AdditionalHolder();
    public final ServiceLocator.BrowserSettingsHolder browserSettingsHolder = new ServiceLocator.BrowserSettingsHolder();
    public final ServiceLocator.VpnRepositoryHolder vpnRepositoryHolder = new ServiceLocator.VpnRepositoryHolder();
    public final ServiceLocator.LiveFeedHolder liveFeedHolder = new ServiceLocator.LiveFeedHolder();
    public final ServiceLocator.GateKeeperHolder gateKeeperHolder = new ServiceLocator.GateKeeperHolder();
    public final ServiceLocator.ItemSourceHolder itemSourceHolder = new ServiceLocator.ItemSourceHolder();
    public final ServiceLocator.DataSaverHolder dataSaverHolder = new ServiceLocator.DataSaverHolder();
    public final ServiceLocator.ReferralHolder referralHolder = new ServiceLocator.ReferralHolder();
    public final ServiceLocator.SecondaryHolder secondaryHolder = new ServiceLocator.SecondaryHolder();
    public final ServiceLocator.TertiaryHolder tertiaryHolder = new ServiceLocator.TertiaryHolder();
    public final ServiceLocator.TranslationHolder translationHolder = new ServiceLocator.TranslationHolder();
    public final ServiceLocator.BackupHelperHolder backupHelperHolder = new ServiceLocator.BackupHelperHolder();
    public final ServiceLocator.SuggestionSourceHolder suggestionSourceHolder = new ServiceLocator.SuggestionSourceHolder();
    public final ServiceLocator.LiveScoreHolder liveScoreHolder = new ServiceLocator.LiveScoreHolder();
    /** The live scores' push service and the report source, made on first use (ServiceFactory2 kinds 3 and 5). */
    public final ServiceLocator.LazyHolder<Object> pushHolder = new ServiceLocator.LazyHolder<>();
    public final ServiceLocator.LazyHolder<Object> reportHolder = new ServiceLocator.LazyHolder<>();
    /** The link previews' page metadata cache (ApplicationSupplier kind 3 makes it). */
    public final ServiceLocator.WebPageMetaCacheHolder adHolder = new ServiceLocator.WebPageMetaCacheHolder();
    /** The one media session tracker (BrowserComponentSupplier's default kind makes it), made on first use. */
    public final ServiceLocator.LazyHolder<Object> logHolder = new ServiceLocator.LazyHolder<>();
    public final ServiceLocator.LazyHolder<SecureDnsManager> dnsSettingsHolder = new ServiceLocator.LazyHolder<>();
    public final ServiceLocator.LazyHolder<com.opera.android.suggested_sites.SuggestedSitesModel> suggestedSitesService = new ServiceLocator.LazyHolder<>();
    public final ServiceLocator.ShakeWinHolder shakeWinHolder = new ServiceLocator.ShakeWinHolder();
    public final ServiceLocator.VpnStatusHolder vpnStatusHolder = new ServiceLocator.VpnStatusHolder();
    public final ServiceLocator.SupplementaryHolder supplementaryHolder = new ServiceLocator.SupplementaryHolder();
    public final ServiceLocator.LifecycleObserverHolder lifecycleObserverHolder = new ServiceLocator.LifecycleObserverHolder();
    public final ServiceLocator.PushedContentHolder pushedContentHolder = new ServiceLocator.PushedContentHolder();
    public final ServiceLocator.LazyHolder<com.opera.android.feed.FeedController> feedControllerHolder = new ServiceLocator.LazyHolder<>();
    public final ServiceLocator.NewsCacheHolder newsCacheHolder = new ServiceLocator.NewsCacheHolder();
    public final ServiceLocator.VpnWidgetHolder vpnWidgetHolder = new ServiceLocator.VpnWidgetHolder();
    /**
     * Shared monitor: interceptIntent holds it while creating resolverCache, and getSessionTracker
     * holds it while creating sessionTracker, so concurrent first callers see one instance of
     * each.
     */
    public final Object resolverLock = new Object();
    public final com.opera.android.singletons.SingletonRegistry singletons = new com.opera.android.singletons.SingletonRegistry();
    /** The cipher that ServiceFactory's default kind hands out (CryptoBridge, backups, Flow). */
    public final ServiceLocator.SecureCipherHolder dataHolder = new ServiceLocator.SecureCipherHolder();
    /** The app-wide services, handed to each browser activity's component. */
    public final AppServices services = new AppServices();
    public final EventLogger eventLogger = new EventLogger();
    /**
     * Created by getSessionTracker under resolverLock; stays null until then.
     */
    public SessionTracker sessionTracker;
    /**
     * The JavaCommandLine the constructor installs, or null when the constructor threw before it
     * was obtained; onCreate binds the display-scale callback to it.
     */
    public final CommandLine commandLine;
    /**
     * The Throwable caught in the constructor, if any; onCreate reports it once the crash reporter
     * exists and marks startup as failed.
     */
    public final Throwable constructorError;
    /**
     * Tracker.instance as read in the constructor; null if the constructor failed, because it is
     * only assigned after every earlier step succeeded.
     */
    public final Tracker startupTracker;

    static {
        FLAGS_NONE = 0;
    }

    /**
     * Runs before attachBaseContext. Any Throwable is caught and kept in constructorError instead
     * of propagating, and onCreate reports it after initStartup. The three final fields are
     * assigned after the try, so they are set on both the normal and the failing path.
     */
    public OperaApplication() {
        Tracker tracker = null;
        CommandLine createdCommandLine = null;
        Throwable error = null;
        try {
            Tracker instance = Tracker.instance;
            CommandLine.JavaCommandLine impl = new CommandLine.JavaCommandLine(null);
            // getAndSet swaps the new command line in atomically; the previous one, if any, is
            // destroyed, so only one stays current.
            CommandLine previous = CommandLine.current.getAndSet(impl);
            if (previous != null) {
                previous.destroy();
            }
            createdCommandLine = CommandLine.getInstance();
            // Every process starts with this switch on its command line.
            createdCommandLine.appendSwitch("enable-smooth-scrolling");
            // From API 28 (P) on, processes other than the main one turn WebView off through
            // WebViewDisabler.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !ProcessUtils.isMainProcess()) {
                WebViewDisabler.disable();
            }
            tracker = instance;
        } catch (Throwable e) {
            error = e;
        }
        commandLine = createdCommandLine;
        constructorError = error;
        startupTracker = tracker;
    }

    /**
     * Opens web links that would otherwise leave the app in a browser tab instead.
     * Returns true when the intent was consumed.
     */
    public static boolean interceptIntent(Context context, Intent intent) {
        // Intents without categories are intercepted only for a VIEW action with data, a target
        // package other than this app and no DO_NOT_INTERCEPT extra. Example: an explicit intent
        // whose component equals the cached default handler and whose data is an https URL becomes
        // an in-app navigation with origin Ad, and the method returns true.
        if (intent.getCategories() == null) {
            if ("android.intent.action.VIEW".equals(intent.getAction()) && intent.getDataString() != null
                    && !TextUtils.equals(intent.getPackage(), context.getPackageName())
                    && !intent.getBooleanExtra("com.opera.android.extra.DO_NOT_INTERCEPT", false)) {
                ComponentName component = intent.getComponent();
                boolean matchesDefault;
                // An implicit intent counts as going to the default handler.
                if (component == null) {
                    matchesDefault = true;
                } else {
                    // The resolver cache is created once under resolverLock. With no cached
                    // resolve info or activity info, the explicit intent is left alone.
                    OperaApplication application = (OperaApplication) context.getApplicationContext();
                    ResolverCache cache;
                    synchronized (application.resolverLock) {
                        if (application.resolverCache == null) {
                            application.resolverCache = new ResolverCache(application, false);
                        }
                        cache = application.resolverCache;
                    }
                    ResolveInfo resolveInfo = (ResolveInfo) cache.resolveInfo;
                    ActivityInfo activityInfo;
                    matchesDefault = resolveInfo != null && resolveInfo.activityInfo != null
                            ? component.equals(new ComponentName((activityInfo = resolveInfo.activityInfo).packageName,
                            activityInfo.name)) : false;
                }
                if (matchesDefault) {
                    String dataString = intent.getDataString();
                    // Only http and https data is taken; a URL whose extracted scheme IntentUtils
                    // treats as a script scheme is refused as well.
                    if (URLUtil.isNetworkUrl(dataString)) {
                        boolean allowed;
                        if (dataString == null) {
                            allowed = false;
                        } else {
                            allowed = !IntentUtils.isScriptScheme(IntentUtils.extractScheme(dataString));
                        }
                        if (allowed) {
                            com.opera.android.browser.BrowserNavigator.NavigationRequest request = com.opera.android.browser.BrowserNavigator.createRequest(dataString, DeepLinkRouter.Ad, false);
                            com.opera.android.browser.BrowserNavigator navigator = new com.opera.android.browser.BrowserNavigator(request);
                            // On the main thread the navigator goes straight to the EventBus; from
                            // any other thread it is wrapped in a CallRunnable and handed to
                            // MainThread.post.
                            if (com.opera.android.utilities.MainThread.isMainThread()) {
                                EventBus.post(navigator);
                            } else {
                                com.opera.android.utilities.MainThread.post(new CallRunnable(navigator));
                            }
                            return true;
                        }
                    }
                }
            }
            // Category-less intents that were not consumed go back to the caller unchanged; the
            // externally_handled extra is not touched on this path.
            return false;
        }
        // With categories present, the intent is a candidate only if one of them is BROWSABLE; the
        // loop stops at the first match.
        Iterator<String> iterator = intent.getCategories().iterator();
        boolean hasCategoryBrowsable;
        while (true) {
            if (!iterator.hasNext()) {
                hasCategoryBrowsable = false;
                break;
            }
            if ("android.intent.category.BROWSABLE".equals(iterator.next())) {
                hasCategoryBrowsable = true;
                break;
            }
        }
        // Besides BROWSABLE, the intent needs a VIEW action, data and no explicit component;
        // unlike the first branch, the target package is not checked.
        if (hasCategoryBrowsable && "android.intent.action.VIEW".equals(intent.getAction()) && intent.getDataString() != null
                && intent.getComponent() == null) {
            String dataString = intent.getDataString();
            if (URLUtil.isNetworkUrl(dataString)) {
                // An intent carrying externally_handled=true is passed on, and the extra is then
                // removed below, so it exempts the intent only once.
                if (!intent.getBooleanExtra("externally_handled", false)) {
                    // Browsable links open with the Link origin rather than Ad.
                    com.opera.android.browser.BrowserNavigator.NavigationRequest request = com.opera.android.browser.BrowserNavigator.createRequest(dataString, DeepLinkRouter.Link, false);
                    com.opera.android.browser.BrowserNavigator navigator = new com.opera.android.browser.BrowserNavigator(request);
                    if (com.opera.android.utilities.MainThread.isMainThread()) {
                        EventBus.post(navigator);
                    } else {
                        com.opera.android.utilities.MainThread.post(new CallRunnable(navigator));
                    }
                    return true;
                }
            }
        }
        // Runs for every categorized intent that was not consumed, so the system never sees the
        // externally_handled flag.
        intent.removeExtra("externally_handled");
        return false;
    }

    /**
     * Rewrites an explicit intent aimed at an ad SDK's activity so that it starts the app's
     * interceptor instead: AdMob's AdActivity is matched by class, the Yandex one by class name.
     * Implicit intents and any other component pass unchanged.
     */
    public static void redirectAdIntent(Context context, Intent intent) {
        if (intent.getComponent() == null) {
            return;
        }
        if (intent.getComponent().equals(new ComponentName(context, AdActivity.class))) {
            intent.setClass(context, AdMobIntentInterceptor.class);
        } else if (intent.getComponent().equals(new ComponentName(context, "com.yandex.mobile.ads.common.AdActivity"))) {
            intent.setClassName(context, "com.opera.android.ads.yandex.YandexIntentInterceptor");
        }
    }

    public static OperaApplication fromActivity(Activity activity) {
        // A plain cast, so it throws ClassCastException if the activity's application is some
        // other Application class.
        return (OperaApplication) activity.getApplication();
    }

    public static OperaApplication fromContext(Context context) {
        // Same cast applied to getApplicationContext; from is an alias for it.
        return (OperaApplication) context.getApplicationContext();
    }

    public static OperaApplication from(Context context) {
        return fromContext(context);
    }

    /** The reporter that initStartup installed, or null before that. */
    public final com.opera.android.crashhandler.CrashReporter getCrashReporter() {
        return com.opera.android.crashhandler.CrashReporter.instance;
    }

    /** The onboarding-after-restore state (its "need" flag). */
    public final AppService getSuggestionSource() {
        ServiceLocator.LazyHolder holder = suggestionSourceHolder;
        AccountSuppliers supplier = new AccountSuppliers(this, 2);
        return (AppService) holder.lazy.get(supplier);
    }

    public final ConsentStore getPushStorage() {
        // Push consent storage; shouldShowPushPrompt reads its "pushed.sequence" value and its
        // pending consent count.
        ServiceLocator.LazyHolder holder = pushStorageHolder;
        PushSuppliers supplier = new PushSuppliers(this, 2);
        return (ConsentStore) holder.lazy.get(supplier);
    }

    /** The cipher for the wallet's secrets, made on first use. */
    public final LazyValue<SecureCipher> cryptoProvider = new LazyValue<SecureCipher>() {
        @Override
        public SecureCipher create() {
            // Built with the main-thread executor; getBackupKeySource reads it through get.
            return new SecureCipher(OperaApplication.this, com.opera.android.utilities.MainThread.executor);
        }
    };

    public final LazyValue<SecureCipher> getCryptoProvider() {
        // Returns the lazy wrapper itself, so callers decide when the cipher is built.
        return cryptoProvider;
    }

    /** Flags read at startup (OperaBackupAgent, OspAttributesFactory); none set. */
    public static final int sFlags = 0, INIT_TOKEN = 0;

    /** The store of the targets the user shared to; made on first use (ShareChooserFragment). */
    public unnamed.ShareDataStore dataStore;

    /** The page each tab showed last (UrlNavigationInterceptor). */
    public final unnamed.RecentPages recentPages = new unnamed.RecentPages();

    /** The key source of the encrypted backup: the app's secure cipher. */
    public final unnamed.Provider4<SecureCipher> getBackupKeySource() {
        // A method reference, so the cipher is built only when the returned provider is asked for
        // it, not when this getter runs.
        return cryptoProvider::get;
    }

    /** The wallet's settings: a provider of the wallet. */
    public final unnamed.SettingsProvider2 getWalletSettingsProvider() {
        // Looks the wallet up each time the provider is called, building it on the first such
        // call.
        return this::getWallet;
    }

    /**
     * The "premium" preferences are opened only on first use and through this class's
     * getSharedPreferences, so they come back as the cached PrefsWrapper.
     */
    public final unnamed.PremiumStorage premiumStorage = new unnamed.PremiumStorage(
            new LazyValue<>(() -> getSharedPreferences("premium", MODE_PRIVATE)));

    /** The stored premium status, whose preferences hold "premium" (PremiumOnboardingFeature). */
    public final unnamed.PremiumStorage getAnalyticsCollector() {
        // Hands out the single premiumStorage field; no new object is made per call.
        return premiumStorage;
    }

    /** Whether the browser activity is in front (resumed); BrowserActivityStateContentProvider answers "foreground" with it. */
    public volatile boolean isStateReady;

    /** The switches an intent may turn on (IntentRouter's EnableFeatureAction); off until then. */
    public static final class FeatureSwitches {
        /**
         * Starts false; nothing in this class sets it.
         */
        public final java.util.concurrent.atomic.AtomicBoolean flag = new java.util.concurrent.atomic.AtomicBoolean();
    }

    public final FeatureSwitches featureSwitches = new FeatureSwitches();

    public final FeatureSwitches getFeatureFlags() {
        return featureSwitches;
    }

    public final GateKeeper getGateKeeper() {
        // FeatureSuppliers kind 4 builds it; onCreate calls this before reading the static
        // GateKeeper.isEnabled.
        ServiceLocator.LazyHolder holder = gateKeeperHolder;
        FeatureSuppliers supplier = new FeatureSuppliers(this, 4);
        return (GateKeeper) holder.lazy.get(supplier);
    }

    public final VpnStateSource getVpnStatus() {
        // The VPN repository is fetched first on every call, so asking for the status also builds
        // the repository if it does not exist yet.
        VpnRepository repository = getVpnRepository();
        ServiceLocator.LazyHolder holder = vpnStatusHolder;
        VpnStatusSupplier supplier = new VpnStatusSupplier(repository, 2);
        return (VpnStateSource) holder.lazy.get(supplier);
    }

    public final PushedContentHandler getPushedContentHandler() {
        // ServiceFactory3 kind 7 builds it. onCreate registers the search engine startup tasks on
        // it, and several sync objects receive it.
        ServiceLocator.LazyHolder holder = pushedContentHolder;
        ServiceFactory3 supplier = new ServiceFactory3(this, 7);
        return (PushedContentHandler) holder.lazy.get(supplier);
    }

    /** The app's one feed controller, with each feed mode's page factory registered (ServiceFactory3 kind 6). */
    public final com.opera.android.feed.FeedController getFeedController() {
        ServiceLocator.LazyHolder holder = feedControllerHolder;
        ServiceFactory3 supplier = new ServiceFactory3(this, 6);
        return (com.opera.android.feed.FeedController) holder.lazy.get(supplier);
    }

    public final ItemEventSource getNetworkLoader() {
        // A plain null check on the field, without the holder lock that the lazy getters use.
        if (networkLoader == null) {
            Dispatcher2 executor = com.opera.android.utilities.MainThread.executor;
            networkLoader = new OfflinePageManager(this, executor);
        }
        return networkLoader;
    }

    public final SettingsManager getSettingsManager() {
        // SettingsSuppliers kind 2 builds it; most of onCreate's wiring reads settings through
        // this getter.
        ServiceLocator.LazyHolder holder = settingsManagerHolder;
        SettingsSuppliers supplier = new SettingsSuppliers(this, 2);
        return (SettingsManager) holder.lazy.get(supplier);
    }

    public final ShakeWinSource getShakeWinState() {
        ServiceLocator.LazyHolder holder = shakeWinHolder;
        PromoSuppliers supplier = new PromoSuppliers(this, 4);
        return (ShakeWinSource) holder.lazy.get(supplier);
    }

    /** Which menu badges are held back (DailyReminderGate releases the daily reminder's). */
    public final BadgeController getBrowserSettings() {
        // Spells out the holder's lazy pattern: the null check and the creation happen under
        // lazy.lock, so concurrent first callers share one BadgeController.
        ServiceLocator.LazyHolder holder = browserSettingsHolder;
        ServiceLocator.LazyValue lazy = holder.lazy;
        Object instance;
        synchronized (lazy.lock) {
            if (lazy.instance == null) {
                lazy.instance = new BadgeController();
            }
            instance = lazy.instance;
        }
        return (BadgeController) instance;
    }

    /** The Play split install manager, which installs the app's on-demand modules. */
    public final SplitInstallManager getDataSaver() {
        ServiceLocator.DataSaverHolder holder = dataSaverHolder;
        // The lambda creates the manager through SplitInstallManagerFactory on the first request
        // only.
        return holder.lazy.get(() -> SplitInstallManagerFactory.create(this));
    }

    public final VpnRepository getVpnRepository() {
        // AccountStateSuppliers kind 5 builds it; getVpnStatus and onCreate's VPN wiring read its
        // subscription state.
        ServiceLocator.LazyHolder holder = vpnRepositoryHolder;
        AccountStateSuppliers supplier = new AccountStateSuppliers(this, 5);
        return (VpnRepository) holder.lazy.get(supplier);
    }

    public final UpgradePromotion getUpgradePromotion() {
        ServiceLocator.LazyHolder holder = upgradePromotionHolder;
        SettingsSuppliers supplier = new SettingsSuppliers(this, 3);
        return (UpgradePromotion) holder.lazy.get(supplier);
    }

    public final TranslationService getTranslationService() {
        ServiceLocator.LazyHolder holder = translationHolder;
        LocaleSuppliers supplier = new LocaleSuppliers(this, 5);
        return (TranslationService) holder.lazy.get(supplier);
    }

    public final com.opera.android.vpn.VpnController getVpnManager() {
        // ServiceFactory kind 4 builds it; getTabManager passes it into the downloads initializer.
        ServiceLocator.LazyHolder holder = vpnManagerHolder;
        ServiceFactory supplier = new ServiceFactory(this, 4);
        return (com.opera.android.vpn.VpnController) holder.lazy.get(supplier);
    }

    public final VpnWidgetController getVpnAppWidgetHelper() {
        // onCreate either refreshes the VPN widget through it or disables the widget component.
        ServiceLocator.LazyHolder holder = vpnWidgetHolder;
        WidgetSuppliers supplier = new WidgetSuppliers(this, 4);
        return (VpnWidgetController) holder.lazy.get(supplier);
    }

    public final com.opera.android.wallet2.WalletManager getWallet() {
        ServiceLocator.LazyHolder holder = walletHolder;
        AccountSuppliers supplier = new AccountSuppliers(this, 3);
        return (com.opera.android.wallet2.WalletManager) holder.lazy.get(supplier);
    }

    public final FavoritesStore getFavoritesStore() {
        ServiceLocator.LazyHolder holder = this.favoritesStoreHolder;
        FeatureSuppliers supplier = new FeatureSuppliers(this, 6);
        return (FavoritesStore) holder.lazy.get(supplier);
    }

    /**
     * Installs the crash handler; runs only once.
     */
    public final void initStartup() {
        // Runs at most once per instance: the flag is set before any other work, so a second call
        // returns at once even if the first one failed partway.
        if (crashHandlerInstalled) {
            return;
        }
        crashHandlerInstalled = true;
        // Only the main process loads the "crashhandler" preferences into CrashCounter, which
        // onCreate later reads to count crashes since the last run.
        if (ProcessUtils.isMainProcess()) {
            SharedPreferencesSupplier crashPrefs = PrefsUtil.load(this, com.opera.android.utilities.MainThread.executor, "crashhandler", new CrashPrefsListener());
            CrashCounter.prefsRef.set(crashPrefs);
        }
        boolean mainProcess = ProcessUtils.isMainProcess();
        // Every process gets a CrashReporter, told whether it is the main process.
        com.opera.android.crashhandler.CrashReporter.instance = new com.opera.android.crashhandler.CrashReporter(this, mainProcess);
        com.opera.android.crashhandler.CrashReporter reporter = com.opera.android.crashhandler.CrashReporter.instance;
        // The new handler is given the default handler that was already in place.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(reporter, Thread.getDefaultUncaughtExceptionHandler()));
        // Notification channels need both this method and attachBaseContext. Each sets its own
        // flag before checking the other's, so whichever of the two runs second creates the
        // channels.
        if (ProcessUtils.isMainProcess() && attachedToBase && crashHandlerInstalled) {
            NotificationBuilder.initChannels(this);
        }
    }

    public final boolean canSendCrashReport() {
        // False whenever SystemUtils reports a restricted state; otherwise the result follows the
        // wallet's readiness, and the first call builds the wallet.
        if (SystemUtils.isRestricted()) {
            return false;
        }
        return getWallet().isWalletReady();
    }

    public final ServiceFactory getSettingsProviderFactory() {
        // Returns a new ServiceFactory of kind 5 on each call; nothing is cached. onCreate hands
        // one to CryptoBridge and another to the backup controller.
        return new ServiceFactory(this, 5);
    }

    public final boolean shouldShowPushPrompt() {
        // True only when push is enabled, "pushed.sequence" is exactly 1, no consents are pending
        // and the onboarding "need" flag is false. Example: sequence 1, pending 0 and need false
        // give true; sequence 2, or one pending consent, gives false.
        boolean pushEnabled = getSettingsManager().isPushEnabled();
        boolean result = false;
        if (pushEnabled) {
            ConsentStore storage = getPushStorage();
            // The negated OR reads as sequence == 1 and pendingConsents() == 0.
            if (!(storage.preferences.get().getInt("pushed.sequence", 0) != 1 || storage.pendingConsents() != 0)
                    && !getSuggestionSource().preferences.get().getBoolean("need", false)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final void attachBaseContext(Context context) {
        // From API 28 on, the main process attaches a locale-wrapped context, while other
        // processes attach the one they were given. If resources are still null afterwards, the
        // process exits at once with status 0.
        super.attachBaseContext(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && ProcessUtils.isMainProcess() ? LocaleSource.wrapContext(context) : context);
        if (getResources() == null) {
            System.exit(0);
        }
        ResourceBundle.a = LocaleResources.locales;
        // Every process records the application in AppContextHolder.
        AppContextHolder.context = this;
        // Main process only: default service registrations and metrics level 1, then the Chromium
        // loader setup and attachedToBase, which lets initStartup or this method create the
        // notification channels.
        if (ProcessUtils.isMainProcess()) {
            ServiceRegistry.defaults = ServiceDefaults.Defaults.INSTANCE;
            MetricsRecorder.instance.setLevel(1);
        }
        if (ProcessUtils.isMainProcess()) {
            ChromiumLoader.init(this, false);
            attachedToBase = true;
            // Normally false here, because onCreate calls initStartup later; true only when
            // initStartup was called earlier.
            if (crashHandlerInstalled) {
                NotificationBuilder.initChannels(this);
            }
        }
    }

    @Override
    public final boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        // Only on API 29 (Q) is a SecurityException from binding an intent with the c2dm REGISTER
        // action swallowed, reporting the bind as failed; every other SecurityException is
        // rethrown.
        try {
            return super.bindService(intent, connection, flags);
        } catch (SecurityException ex) {
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.Q || !"com.google.android.c2dm.intent.REGISTER".equals(intent.getAction())) {
                throw ex;
            }
            return false;
        }
    }

    public final ProfileSyncController getLocationProvider() {
        // AccountStateSuppliers kind 4 builds the ProfileSyncController; onCreate passes it to
        // ShortcutSync.
        ServiceLocator.LazyHolder holder = profileSyncHolder;
        AccountStateSuppliers supplier = new AccountStateSuppliers(this, 4);
        return (ProfileSyncController) holder.lazy.get(supplier);
    }

    public final NewsCache getNewsCache() {
        ServiceLocator.LazyHolder holder = newsCacheHolder;
        ContentSuppliers supplier = new ContentSuppliers(this, 5);
        return (NewsCache) holder.lazy.get(supplier);
    }

    public final com.opera.android.continue_on_booking.ContinueOnBookingManager getContinueOnBooking() {
        ServiceLocator.LazyHolder holder = continueOnBookingHolder;
        PromoSuppliers supplier = new PromoSuppliers(this, 2);
        return (com.opera.android.continue_on_booking.ContinueOnBookingManager) holder.lazy.get(supplier);
    }

    public final NotificationHelper getNotificationHelper() {
        ServiceLocator.LazyHolder holder = notificationHelperHolder;
        SyncSuppliers supplier = new SyncSuppliers(this, 2);
        return (NotificationHelper) holder.lazy.get(supplier);
    }

    @Override
    public final SharedPreferences getSharedPreferences(String name, int mode) {
        // One PrefsWrapper per name, created under the cache's lock. The mode of the first request
        // wins: a later call with the same name gets the cached wrapper whatever mode it passes.
        synchronized (preferencesCache) {
            SharedPreferences preferences = (SharedPreferences) preferencesCache.get(name);
            if (preferences == null) {
                preferences = new PrefsWrapper(super.getSharedPreferences(name, mode));
                preferencesCache.put(name, preferences);
            }
            return preferences;
        }
    }

    /** The shapes icons are cut to, offered as the MASK_PROVIDER_SERVICE system service. */
    public final MaskProvider maskProvider = new MaskProvider();

    @Override
    public final Object getSystemService(String name) {
        // On API 31 (S) and later, "display_hash" gets special handling: the service is probed
        // once, and if the probe throws NullPointerException, a static field named
        // sSupportedHashAlgorithms is looked up and reset to an empty set. The service object is
        // returned whether or not the reset happened.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && "display_hash".equals(name)) {
            DisplayHashManager systemService = (DisplayHashManager) super.getSystemService(name);
            try {
                // Only a NullPointerException starts the reset; any other exception from the probe
                // propagates to the caller.
                DisplayHashCompat.getSupportedAlgorithms(systemService);
            } catch (NullPointerException ex) {
                // The service's static algorithm cache is broken; locate it through hidden
                // field handles and reset it to an empty set.
                Class serviceClass = systemService.getClass();
                Set emptySet = Collections.emptySet();
                Field field;
                found: {
                    search: {
                        // The static-field walk is skipped for primitive and array classes; field
                        // then stays null and nothing is reset.
                        if (!serviceClass.isPrimitive() && !serviceClass.isArray()) {
                            MethodHandle handle;
                            try {
                                // A getter handle is made for a helper field and used only as a
                                // carrier whose target the loop below rewrites. If the field
                                // cannot be found or unreflected, the search ends with no field.
                                Field declaredField = HiddenApis.Helper.NeverCall.class.getDeclaredField("s");
                                declaredField.setAccessible(true);
                                handle = MethodHandles.lookup().unreflectGetter(declaredField);
                            } catch (IllegalAccessException | NoSuchFieldException e) {
                                break search;
                            }
                            Unsafe unsafe = ReflectionOffsets.unsafe;
                            // The address of the class's static field array is read through Unsafe
                            // at ReflectionOffsets.staticFieldsOffset; zero means there is nothing
                            // to search.
                            long fields = unsafe.getLong(serviceClass, ReflectionOffsets.staticFieldsOffset);
                            if (fields != 0L) {
                                // The first int at that address is taken as the field count.
                                int count = unsafe.getInt(fields);
                                for (int i = 0; i < count; i++) {
                                    // Address of field i: the array start plus the header size
                                    // plus i times the per-field size.
                                    long address = i * ReflectionOffsets.fieldSize + fields + ReflectionOffsets.fieldsHeaderSize;
                                    // The handle is pointed at that field and its cached info
                                    // cleared, so revealDirect recomputes the info for the new
                                    // target; any Throwable from revealDirect is ignored.
                                    unsafe.putLong(handle, ReflectionOffsets.artFieldOffset, address);
                                    long infoOffset = ReflectionOffsets.cachedInfoOffset;
                                    unsafe.putObject(handle, infoOffset, null);
                                    try {
                                        MethodHandleCompat.revealDirect(MethodHandles.lookup(), handle);
                                    } catch (Throwable ignored) {}
                                    // The Field is read out of the recomputed info; the walk stops
                                    // at the first field with the wanted name.
                                    field = (Field) unsafe.getObject((MethodHandleInfo) unsafe.getObject(handle, infoOffset), ReflectionOffsets.memberOffset);
                                    if ("sSupportedHashAlgorithms".equals(field.getName())) {
                                        break found;
                                    }
                                }
                            }
                        }
                    }
                    // Reached whenever the search ended without a match.
                    field = null;
                }
                // The found field is made accessible and set to the empty set with a null
                // receiver, since it is static; an IllegalAccessException leaves it as it was.
                if (field != null) {
                    try {
                        field.setAccessible(true);
                        field.set(null, emptySet);
                    } catch (IllegalAccessException ignored) {}
                }
            }
            return systemService;
        }
        // The mask provider's service name gets the app's own maskProvider; every other name goes
        // to the platform.
        if (MaskProvider.SERVICE_NAME.equals(name)) {
            return maskProvider;
        }
        return super.getSystemService(name);
    }

    public final LiveFeed getLiveFeed() {
        ServiceLocator.LazyHolder holder = liveFeedHolder;
        WidgetSuppliers supplier = new WidgetSuppliers(this, 2);
        return (LiveFeed) holder.lazy.get(supplier);
    }

    public final DownloadsInitializer getTabManager() {
        // Built on the first call with the main executor and the VPN manager, through a plain null
        // check like getNetworkLoader.
        if (tabManager == null) {
            tabManager = new DownloadsInitializer(this, com.opera.android.utilities.MainThread.executor, getVpnManager());
        }
        return tabManager;
    }

    public final DownloadCoordinator getCurrentAccount() {
        // Asks the account supplier for its current value on each call; nothing is cached here.
        return getAccountProvider().get();
    }

    public final AccountSupplier getAccountProvider() {
        // Same inline lazy pattern as getBrowserSettings, creating one AccountSupplier under
        // lazy.lock.
        ServiceLocator.LazyHolder holder = accountProviderHolder;
        ServiceLocator.LazyValue lazy = holder.lazy;
        Object instance;
        synchronized (lazy.lock) {
            if (lazy.instance == null) {
                lazy.instance = new AccountSupplier(this);
            }
            instance = lazy.instance;
        }
        return (AccountSupplier) instance;
    }

    public final FeatureUsageTracker getFeatureTracker() {
        ServiceLocator.LazyHolder holder = featureTrackerHolder;
        TrackingSuppliers supplier = new TrackingSuppliers(this, 4);
        return (FeatureUsageTracker) holder.lazy.get(supplier);
    }

    public final com.opera.android.firebase.PushManager getFirebaseTracker() {
        // Both supplier objects are allocated on each call; the PromoSuppliers of kind 5 goes into
        // the PushManagerFactory, which the holder uses on first request.
        PromoSuppliers fallback = new PromoSuppliers(this, 5);
        ServiceLocator.LazyHolder holder = firebaseHolder;
        PushManagerFactory factory = new PushManagerFactory(this, 0, fallback);
        return (com.opera.android.firebase.PushManager) holder.lazy.get(factory);
    }

    /** Tells whether the system WebView changed or is disabled (AppInitializer, PushedContentHandler). */
    public final WebViewChecker getWebViewChecker() {
        return webViewCheckerHolder.lazy.get(() -> new WebViewChecker(this));
    }

    /** The Play in-app update manager (the app's flexible updates go through it). */
    public final AppUpdateManager getUpdateManager() {
        ServiceLocator.UpdateManagerHolder holder = updateManagerHolder;
        return holder.lazy.get(() -> AppUpdateManagerFactory.create(this));
    }

    /** The app's flexible in-app update: its state, the update flow and the install (UpdateChecker reads it). */
    public final unnamed.FlexibleUpdateManager getFlexibleUpdateManager() {
        // Built on first request with the background executor and the main-thread executor.
        return flexibleUpdateManagerHolder.lazy.get(() -> new unnamed.FlexibleUpdateManager(
                this, unnamed.BackgroundExecutor.instance, com.opera.android.utilities.MainThread.executor));
    }

    public final com.opera.android.touch.SyncManager getTouchDispatcher() {
        // A fresh kind 5 ServiceFactory and the "flow_touch_mgr" preferences go into the provider,
        // which also receives the holder itself.
        ServiceFactory providers = getSettingsProviderFactory();
        ServiceLocator.TouchHolder holder = this.touchHolder;
        TouchManagerProvider provider = new TouchManagerProvider(holder, flowTouchPreferences, this, providers);
        return holder.lazy.get(provider);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        // The main process re-applies the locale from its locale list before the base class passes
        // the change on.
        if (ProcessUtils.isMainProcess()) {
            LocaleSource.applyLocale(this, LocaleSource.toLocale(LocaleSource.getLocaleList(this)));
        }
        super.onConfigurationChanged(configuration);
    }

    @Override
    public final void onCreate() {
        // The libraries' init provider makes the default Firebase app before onCreate; where no
        // provider ran (a test process) it is made here. initializeApp hands back an existing app.
        com.google.firebase.FirebaseApp.initializeApp(this);
        save.init(this);
        // initStartup runs before the constructor error is reported, so CrashReporter.instance is
        // in place when report is called.
        initStartup();
        Throwable error = constructorError;
        if (error != null) {
            com.opera.android.crashhandler.CrashReporter.report(error);
            startupFailed = true;
        }
        // super.onCreate runs only after the crash handler is installed.
        super.onCreate();
        // The system's memory warnings reach the memory liberators through the registry.
        registerComponentCallbacks(com.opera.android.utilities.MemoryManager.registry);
        // Everything below runs only in the main process; other processes stop after registering
        // the memory callbacks.
        if (ProcessUtils.isMainProcess()) {
            File filesDir = getFilesDir();
            // A missing files directory or an unreadable screen_bucket_density integer marks
            // startup as failed. Neither stops this block; they only skip the part guarded by
            // !startupFailed.
            if (filesDir == null || !filesDir.isDirectory()) {
                startupFailed = true;
            }
            boolean resourcesMissing = true;
            try {
                getResources().getInteger(com.browser.operb.R.integer.screen_bucket_density);
                resourcesMissing = false;
            } catch (Resources.NotFoundException ex) {}
            if (resourcesMissing) {
                startupFailed = true;
            }
            // Static hooks that other classes read: the application context, the cipher provider,
            // the thread provider, and the network context and client settings.
            AppServices.appContext = this;
            CryptoBridge.cipherProvider = getSettingsProviderFactory();
            ThreadProviderHolder.provider = new DefaultLocaleSource();
            NetworkSetup.appContext = getApplicationContext();
            NetworkSetup.clientSettings = new UserAgentProvider();
            // Leanplum settings are built and FCM token auto refresh is turned off before Leanplum
            // gets its context and push customizer.
            getLeanplumSettings();
            Constants.disableFcmTokenAutoRefresh = true;
            Leanplum.setApplicationContext(this);
            // The customizer gets two extensions in this order; opened push notifications default
            // to BrowserActivity.
            LeanplumCustomizer.Extension[] extensions = {new HostCustomizer(), new LeanplumDefaults(this)};
            LeanplumPushService.setCustomizer(new LeanplumCustomizer(this, extensions));
            LeanplumPushService.setDefaultCallbackClass(BrowserActivity.class);
            LeanplumPushService.setOnPushNotificationOpenedCallback(new PushOpenedCallback(13));
            // The atomic flag's getAndSet lets only the first caller in the process set the path
            // fields and start the PathCallable task on AsyncResourceTask's executor.
            if (!PathUtils.a.getAndSet(true)) {
                PathUtils.c = "opera";
                PathUtils.d = null;
                PathCallable pathCallable = new PathCallable(1);
                PathUtils.b = new FutureTask<>(pathCallable);
                AsyncResourceTask.executor.execute(PathUtils.b);
            }
            Dispatcher2 executor = com.opera.android.utilities.MainThread.executor;
            // Same once-only pattern for the data directory. The future is kept in
            // OperaPathUtils.directoryFuture, so later readers can wait for it.
            if (!OperaPathUtils.directoryStarted.getAndSet(true)) {
                Context applicationContext = getApplicationContext();
                DataDirCallable dataDirCallable = new DataDirCallable(applicationContext);
                AsyncResourceTask.executor.execute(OperaPathUtils.directoryFuture = new FutureTask<>(dataDirCallable));
            }
            Tracker tracker = startupTracker;
            // With a tracker present, the core startup mark is set and the session start is taken
            // from wall clock and uptime at the same moment.
            if (tracker != null) {
                tracker.mark("startup#core");
                long currentTimeMillis = System.currentTimeMillis();
                long uptimeMillis = SystemClock.uptimeMillis();
                sessionRange = new SessionTracker.SessionRange(currentTimeMillis, uptimeMillis);
            }
            // StartupInitializer runs before the locale is applied, and the default locale read
            // afterwards is what the analytics config gets.
            StartupInitializer.init(this);
            LocaleSource.applyLocale(this, LocaleSource.toLocale(LocaleSource.getLocaleList(this)));
            Locale defaultLocale = LocaleSource.defaultLocale;
            // Three OSP collectors are registered, keyed by AppEvent: ANALYTICS and REQUESTS with
            // CollectorFactory kinds 0 and 1, and BEHAVIOR with OspBehavior::createCollector. Each
            // gets a callback in OspCollectorService.callbacks and the main executor as its static
            // executor.
            ApplicationCallback analyticsCallback = new ApplicationCallback(this);
            OspAnalytics.executor = executor;
            com.opera.android.analytics.AnalyticsConfig.locale = defaultLocale;
            AppEvent analyticsEvent = AppEvent.ANALYTICS;
            CollectorFactory analyticsFactory = new CollectorFactory(0);
            HashMap factories = OspCollectorService.factories;
            factories.put(analyticsEvent, analyticsFactory);
            HashMap callbacks = OspCollectorService.callbacks;
            callbacks.put(analyticsEvent, analyticsCallback);
            RequestsCallback requestsCallback = new RequestsCallback(this, 2);
            OspRequests.executor = executor;
            AppEvent requestsEvent = AppEvent.REQUESTS;
            factories.put(requestsEvent, new CollectorFactory(1));
            callbacks.put(requestsEvent, requestsCallback);
            BehaviorDelegate behaviorDelegate = new BehaviorDelegate();
            AppCallbacks behaviorCallback = new AppCallbacks(this, 1);
            OspBehavior.executor = executor;
            // The behavior delegate is shared through TelemetryConfig.
            TelemetryConfig.delegate = behaviorDelegate;
            AppEvent behaviorEvent = AppEvent.BEHAVIOR;
            factories.put(behaviorEvent, (OspCollectorService.CollectorProvider) OspBehavior::createCollector);
            callbacks.put(behaviorEvent, behaviorCallback);
            FeatureFlags.post(5, new ActionRunnable(this, 2));
            synchronized (ApplicationStatus.a) {
                ApplicationStatus.b = 4;
            }
            org.chromium.base.a stateListener = new org.chromium.base.a();
            if (ApplicationStatus.f == null) {
                ApplicationStatus.f = new org.chromium.base.b<>();
            }
            ApplicationStatus.f.b(stateListener);
            // ActivityTracker is registered even when startup failed; all other lifecycle
            // callbacks are added only on success.
            registerActivityLifecycleCallbacks(new ActivityTracker());
            // The rest of the wiring runs only when none of the startup checks failed.
            if (!startupFailed) {
                // Loads "sys_utils" and builds the favorites store and the user id provider early.
                PrefsUtil.load(this, executor, "sys_utils");
                getFavoritesStore();
                getUserIdProvider();
                AsyncTaskRunner.executor.execute(new MainThreadTask(this, 2));
                // Starts loading the flow preferences through the main executor;
                // getTouchDispatcher reads them further down.
                flowTouchPreferences.preload(executor);
                CommandLine appCommandLine = commandLine;
                // DisplayScale.initialized keeps this to once per process, and the callback is
                // bound to this application's command line.
                if (!DisplayScale.initialized) {
                    DisplayScale.initialized = true;
                    // The density label is worked out off the main thread and handed to the command line.
                    AppCallbacks scaleCallback = new AppCallbacks(appCommandLine, 4);
                    executor.postOnMain(() -> scaleCallback.onResult2(DisplayScale.densityScaleValue.get())).buildAndRun(null);
                }
                // Omnibar suggestion settings come from the remote-config cache and are fed to the
                // search engine manager.
                OmnibarSettings omnibarSettings = (OmnibarSettings) ContentCache.getOrCreate(getApplicationContext(), RemoteConfigType.OMNIBAR_SUGGESTION_SETTINGS, OmnibarSettings.factory);
                SearchEngineManager searchEngines = new SearchEngineManager(this, executor, omnibarSettings);
                // getApplicationContext returns this application, so this is the same handler that
                // getPushedContentHandler() returns.
                PushedContentHandler handler = ((OperaApplication) getApplicationContext()).getPushedContentHandler();
                // The search engine load is a chain: the first step runs, then the wrapped
                // adapter. The chain is added to loadListeners.
                // The migrated engines are read in the background, then added on the main thread.
                CallbackDispatcher4 loadStep = new CallbackDispatcher4(searchEngines, 3);
                TaskExecutor taskExecutor = searchEngines.executor;
                ChainedTask.ChainBuilder builder = taskExecutor.submitMain(loadStep);
                builder.chainTo(taskExecutor.submitBackground(new CallbackAdapter(searchEngines, 3)));
                ChainedTask chainedTask = new ChainedTask<>(builder);
                // The chain is added to pending before it starts, and pending's run is passed to
                // execute as its callback.
                searchEngines.pending.add(chainedTask);
                chainedTask.execute(searchEngines.pending::run, null);
                TaskExecutor handlerExecutor = searchEngines.executor;
                ResourcePackageHolder resources = searchEngines.packageHolder;
                FeatureFlagsListener flagsListener = searchEngines.appFilter;
                PendingTasks<Void> loadListeners = searchEngines.pending;
                // One StartupTasks object is the handler for every StartupTasks.Type key, so
                // pushed content of any of these types reaches the search engine manager.
                StartupTasks startupTasks = new StartupTasks(handlerExecutor, resources, flagsListener, loadListeners, searchEngines);
                StartupTasks.Type[] types = StartupTasks.Type.values();
                for (StartupTasks.Type type : types) {
                    handler.registerHandler(type.key, startupTasks);
                }
                // From here on, the search engine manager is both the app search instance and this
                // application's itemStore.
                AppSearchHolder.instance = searchEngines;
                itemStore = searchEngines;
                // Builds the location cache early; the result is not kept.
                getNativeLibraryLoader();
                InstallTimeStore installTimes = InstallTimeStore.getInstance(this);
                boolean freshInstall = getSettingsManager().isFreshInstall();
                InstallTimeStore.InstallTimeInfo installInfo;
                // The install record is written only when none is stored. firstInstallTime always
                // comes from package info, while the record time and the installer package are
                // kept only for a fresh install. Example: a fresh install stores
                // [firstInstallTime, now, installer], and an existing install with no record
                // stores [firstInstallTime, 0, ""].
                if (installTimes.readInstallTime() == null) {
                    long firstInstallTime = com.opera.android.utilities.PackageUtils.getPackageInfo(this, getPackageName()).firstInstallTime;
                    long recordTime = freshInstall ? System.currentTimeMillis() : 0L;
                    String installer;
                    if (freshInstall) {
                        installer = com.opera.android.utilities.PackageUtils.getInstallerPackage(this);
                    } else {
                        installer = null;
                    }
                    installInfo = new InstallTimeStore.InstallTimeInfo(firstInstallTime, recordTime, installer);
                    JSONArray array = new JSONArray();
                    array.put(firstInstallTime);
                    array.put(recordTime);
                    array.put(installer == null ? "" : installer);
                    String serialized = array.toString();
                    // Stored as a JSON array string under "persistent.installTime" through
                    // PrefsUtil.putPersistent.
                    PrefsUtil.putPersistent(((InstallTimeStore.PreferencesSource) installTimes.store).prefs, "persistent.installTime", serialized);
                } else {
                    installInfo = null;
                }
                // Only on the run that wrote the record: user state gets the install info and
                // FyiModule schedules an InstallTimeTask.
                if (installInfo != null) {
                    AppServices.getUserState().setInstallInfo(installInfo.installTime, installInfo.installId);
                    FyiModule fyiModule = FyiModule.get(getApplicationContext());
                    long recordTime = installInfo.lastUpdateTime;
                    fyiModule.schedule(new InstallTimeTask(fyiModule, recordTime));
                }
                getFirebaseTracker();
                // Crashes since the last report are the counter minus the stored base. Example:
                // base 3 and count 5 give 2, which is reported and moves the base to 5, so the
                // next run with count 5 sees 0. A count below the base gives a negative
                // difference, so nothing is reported and the base stays.
                int crashBase = CrashCounter.getPrefs().getInt("crash.count.delta.base", 0);
                int crashCount = CrashCounter.getCount();
                int newCrashes = crashCount - crashBase;
                if (newCrashes > 0) {
                    CrashCounter.getPrefs().edit().putInt("crash.count.delta.base", crashCount).apply();
                }
                if (newCrashes > 0) {
                    hasRecentCrash = true;
                    AppServices.getNotifications().reportCrashes(newCrashes);
                } else {
                    hasRecentCrash = false;
                }
                // The backup helper gets its restore controller here, with the main executor, the
                // settings and a new kind 5 ServiceFactory.
                ServiceLocator.LazyHolder backupHolder = backupHelperHolder;
                PushSuppliers backupSupplier = new PushSuppliers(this, 1);
                BackupHelper backupHelper = (BackupHelper) backupHolder.lazy.get(backupSupplier);
                Dispatcher2 mainExecutor = com.opera.android.utilities.MainThread.executor;
                SettingsManager manager = getSettingsManager();
                ServiceFactory providers = getSettingsProviderFactory();
                backupHelper.controller = backupHelper.new BackupRestoreController(mainExecutor, manager, providers);
                Tracker timingTracker = startupTracker;
                if (timingTracker != null) {
                    // The timing listener is told whether the stored version code differs from
                    // 1907417204. In that case sessionRange is also dropped below, so this run's
                    // session is tracked with a null range.
                    boolean versionChanged = getSettingsManager().getVersionCode() != 1907417204;
                    timingTracker.listener = new StartupTimingListener(versionChanged);
                }
                if (sessionRange != null && getSettingsManager().getVersionCode() != 1907417204) {
                    sessionRange = null;
                }
                // StartupRunnable is posted through FeatureFlags under key 1.
                FeatureFlags.post(1, new StartupRunnable());
                // More activity lifecycle callbacks, registered in this order: lifecycle tracker,
                // screen callbacks, startup tracker, settings lifecycle, and the observer from
                // lifecycleObserverHolder.
                registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
                registerActivityLifecycleCallbacks(new ScreenLifecycleCallbacks());
                SettingsManager startupSettings = getSettingsManager();
                Context applicationContext = getApplicationContext();
                PushSuppliers startupSupplier = new PushSuppliers(this, 4);
                registerActivityLifecycleCallbacks(new AppStartupTracker(startupSettings, mainExecutor, applicationContext, startupSupplier));
                registerActivityLifecycleCallbacks(new SettingsLifecycle(this, mainExecutor, new LifecycleFilter(1), new AccountStateSuppliers(this, 6), getSettingsManager()));
                ServiceLocator.LazyHolder observerHolder = lifecycleObserverHolder;
                WidgetSuppliers observerSupplier = new WidgetSuppliers(this, 3);
                registerActivityLifecycleCallbacks((ActivityLifecycleObserver) observerHolder.lazy.get(observerSupplier));
                // Each sync object is constructed only for what its constructor does; no reference
                // is kept here.
                new ChromeSync(getSettingsManager(), PackageInfoCache.getInstance(getApplicationContext()));
                new AppSyncController(getSettingsManager(), getAppFeatures());
                new InstallTracker(PackageInfoCache.getInstance(getApplicationContext()), AppServices.getUserState());
                new PushedContentSync(getPushedContentHandler(), mainExecutor, getSettingsManager(), AppServices.getNotifications());
                new BookmarkSyncController(PackageInfoCache.getInstance(getApplicationContext()), getSettingsManager(), AppServices.getNotifications());
                new TouchModeController(getTouchDispatcher(), getSettingsManager(), AppServices.getNotifications());
                new DailyReminderGate(PackageInfoCache.getInstance(this), getBrowserSettings(), new TrackingSuppliers(this, 5));
                new PreferenceSyncListener(getSettingsManager(), (OnboardingSettings) ContentCache.getOrCreate(this, RemoteConfigType.ONBOARDING_SETTINGS, OnboardingSettings.FACTORY));
                new SettingsSyncListener(getSettingsManager(), PackageInfoCache.getInstance(getApplicationContext()));
                new ContentSyncController(getSettingsManager(), PackageInfoCache.getInstance(getApplicationContext()), AppServices.getUserState());
                new TranslationSettingsSync(getSettingsManager(), WebPageTranslationSettings.getInstance(getApplicationContext()), getTranslationService());
                // The gate keeper is built before the static GateKeeper.isEnabled is read; the
                // result decides both the VPN wiring and the widget handling below.
                getGateKeeper();
                boolean gateOpen = GateKeeper.isEnabled();
                // With the gate open, VPN status, news, the user id provider, user state and the
                // item source are bound together, and the VPN controller, status, subscription and
                // renewal timer are wired.
                if (gateOpen) {
                    VpnStateSource vpnStatus = getVpnStatus();
                    NewsFacade news = AppServices.getNews();
                    UserIdProvider userIdProvider = getUserIdProvider();
                    NewsDataSource userState = AppServices.getUserState();
                    ServiceLocator.LazyHolder sourceHolder = itemSourceHolder;
                    AppStateProviderFactory sourceFactory = new AppStateProviderFactory(0);
                    ItemSource itemSource = (ItemSource) sourceHolder.lazy.get(sourceFactory);
                    new ComponentBinder(vpnStatus, news, userIdProvider, userState, itemSource);
                    new VpnControllerBinder(this, getPushedContentHandler(), getVpnStatus());
                    new VpnStatusSync(getVpnManager(), getVpnRepository(), getVpnStatus());
                    NewsDataSource subscriptionUser = AppServices.getUserState();
                    LruCache2<VpnRepository.State> subscriptionState = getVpnRepository().subscriptionState;
                    new SubscriptionSync(subscriptionUser, subscriptionState);
                    new VpnRenewalTimer(getVpnManager(), getVpnRepository(), mainExecutor);
                }
                VpnWidgetController widgetController = getVpnAppWidgetHelper();
                // With the gate closed, the VpnProAppWidget component is set to state 2,
                // COMPONENT_ENABLED_STATE_DISABLED, with flag 1, DONT_KILL_APP.
                if (gateOpen) {
                    // Enables the widget where the VPN allows it and listens while one is placed.
                    widgetController.refreshWidget();
                } else {
                    Context widgetContext = widgetController.context;
                    widgetContext.getPackageManager()
                            .setComponentEnabledSetting(new ComponentName(widgetContext, VpnProAppWidget.class), 2, 1);
                }
                // Shortcuts, favorites and shake-win state are synced from user state and the
                // matching services.
                new ShortcutSync(getLocationProvider(), AppServices.getUserState());
                new com.opera.android.favorites.FavoritesSync(this, mainExecutor, AppServices.getFavorites(), AppServices.getBookmarks());
                new ShakeWinBinder(AppServices.getUserState(), getShakeWinState().getShakeWin());
                new ShakeWinStatusSync(AppServices.getUserState(), getShakeWinState().getShakeWin(), getShakeWinState().getConfig());
                // The Metrica service is disabled only if the settings ask for it, it is not
                // already disabled, and Yandex ads report they are not available.
                if (getSettingsManager().shouldDisableMetrica()) {
                    YandexAdsModule yandexAds = SingletonHolder.obtain();
                    PackageManager packageManager = getPackageManager();
                    ComponentName metricaService = new ComponentName(this, "com.yandex.metrica.MetricaService");
                    if (packageManager.getComponentEnabledSetting(metricaService) != 2 && !yandexAds.isAvailable()) {
                        packageManager.setComponentEnabledSetting(metricaService, 2, 1);
                    }
                }
                // Each OSP collector gets its host from the general preferences; a missing key
                // passes null.
                GeneralPrefs generalPrefs = GeneralPrefs.getInstance(this);
                OspAnalytics.setHost(generalPrefs.prefs.getString("osp.analytics_host", null));
                SharedPreferences prefs = generalPrefs.prefs;
                OspRequests.setHost(prefs.getString("osp.requests_host", null));
                OspBehavior.setHost(prefs.getString("osp.behavior_host", null));
                // The APP_START broadcast is limited to this app's own package, so only its
                // receivers get it.
                Intent intent = new Intent("com.opera.android.action.APP_START");
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
            }
        }
    }

    /** The last known location, kept in the "sys_geo" preferences (first-commit name of the getter). */
    public final unnamed.LocationCache getNativeLibraryLoader() {
        ServiceLocator.LazyHolder holder = locationCacheHolder;
        SyncSuppliers supplier = new SyncSuppliers(this, 3);
        return (unnamed.LocationCache) holder.lazy.get(supplier);
    }

    public final LeanplumSettings getLeanplumSettings() {
        ServiceLocator.LazyHolder holder = leanplumSettingsHolder;
        // LeanplumFactory kind 1 builds it; onCreate calls this before configuring Leanplum.
        LeanplumFactory factory = new LeanplumFactory(1);
        return (LeanplumSettings) holder.lazy.get(factory);
    }

    public final UserIdProvider getUserIdProvider() {
        // AccountSuppliers kind 1 builds it; onCreate builds it early and passes it to the
        // ComponentBinder.
        ServiceLocator.LazyHolder holder = userIdHolder;
        AccountSuppliers supplier = new AccountSuppliers(this, 1);
        return (UserIdProvider) holder.lazy.get(supplier);
    }

    public final com.opera.android.live_score.LiveScoreDependencies getLiveScore() {
        ServiceLocator.LazyHolder holder = liveScoreHolder;
        FeatureSuppliers supplier = new FeatureSuppliers(this, 3);
        return (com.opera.android.live_score.LiveScoreDependencies) holder.lazy.get(supplier);
    }

    @Override
    public final void startActivity(Intent intent) {
        // An intercepted intent is consumed and never reaches the system; any other intent gets
        // the ad redirection before it starts. Both overloads follow the same steps.
        if (interceptIntent(this, intent)) {
            return;
        }
        redirectAdIntent(this, intent);
        super.startActivity(intent);
    }

    @Override
    public final void startActivity(Intent intent, Bundle bundle) {
        if (interceptIntent(this, intent)) {
            return;
        }
        redirectAdIntent(this, intent);
        super.startActivity(intent, bundle);
    }

    public final MediaPlayerDurationReporter getDurationReporter() {
        // The notification sink is fetched on each call, even when the reporter already exists.
        BrowserEventSink notifications = AppServices.getNotifications();
        ServiceLocator.LazyHolder holder = durationReporterHolder;
        MediaDurationFactory factory = new MediaDurationFactory(notifications, 1);
        return (MediaPlayerDurationReporter) holder.lazy.get(factory);
    }

    public final MediaConfig getMediaConfig() {
        ServiceLocator.LazyHolder holder = mediaConfigHolder;
        MediaConfigFactory factory = new MediaConfigFactory(0);
        return (MediaConfig) holder.lazy.get(factory);
    }

    public final com.opera.android.media.MediaSession2 getMediaPlayerController() {
        // The config and the duration reporter are built first, then passed to the session factory
        // on first request.
        MediaConfig config = getMediaConfig();
        MediaPlayerDurationReporter reporter = getDurationReporter();
        ServiceLocator.LazyHolder holder = mediaSessionHolder;
        MediaSessionFactory factory = new MediaSessionFactory(this, config, reporter);
        return (com.opera.android.media.MediaSession2) holder.lazy.get(factory);
    }

    public final com.opera.android.messengers.MessengerRegistry getMessengerRegistry() {
        BrowserEventSink notifications = AppServices.getNotifications();
        ServiceLocator.LazyHolder holder = messengersHolder;
        MessengersFactory factory = new MessengersFactory(this, 0, notifications);
        return (com.opera.android.messengers.MessengerRegistry) holder.lazy.get(factory);
    }

    public final ReferralSource getReferralSource() {
        ServiceLocator.LazyHolder holder = referralHolder;
        LocaleSuppliers supplier = new LocaleSuppliers(this, 3);
        return (ReferralSource) holder.lazy.get(supplier);
    }

    public final AppFeatures getAppFeatures() {
        // ServiceFactory kind 3 builds it; getProfileSettings returns the same instance.
        ServiceLocator.LazyHolder holder = appFeaturesHolder;
        ServiceFactory supplier = new ServiceFactory(this, 3);
        return (AppFeatures) holder.lazy.get(supplier);
    }

    /** The feed mode settings: the same AppFeatures as getAppFeatures(). */
    public final AppFeatures getProfileSettings() {
        return getAppFeatures();
    }

    /** The secure DNS settings the engine asks for (server template and mode), one for the application. */
    public final SecureDnsManager getDnsSettings() {
        return dnsSettingsHolder.lazy.get(() -> new SecureDnsManager(getSettingsManager()));
    }

    public final com.opera.android.nightmode.NightModeManager getNightModeController() {
        ServiceLocator.NightModeHolder holder = nightModeHolder;
        // Created through the no-argument NightModeManager constructor on first request.
        return holder.lazy.get(com.opera.android.nightmode.NightModeManager::new);
    }

    /** The app-wide event logger that each browser activity's component reports through. */
    public final EventLogger getEventLogger() {
        return eventLogger;
    }

    /**
     * The news session statistics of this run, made on first use with the session range that
     * onCreate recorded (null after an update, so nothing is reported for that run). Tracking
     * stops once the news feed has been switched off.
     */
    public final SessionTracker getSessionTracker() {
        // Takes resolverLock, the same monitor interceptIntent uses; the news-enabled predicate
        // reads the settings each time it is asked.
        synchronized (resolverLock) {
            if (sessionTracker == null) {
                sessionTracker = new SessionTracker(getSettingsManager(), AppServices.getNotifications(), sessionRange,
                        () -> !getSettingsManager().isNewsfeedEnabled());
            }
            return sessionTracker;
        }
    }

    /**
     * Preferences of one file, loaded on first use; preload starts the disk read on an executor
     * so that the first reader does not wait for it.
     */
    public static final class AppActivityWrapper extends ActivityWrapper<SharedPreferences>
    {
        public final Context context;
        public final String name;

        public AppActivityWrapper(Context context, String name) {
            this.context = context;
            this.name = name;
        }

        @Override
        public final SharedPreferences create() {
            // With the application as context, this goes through
            // OperaApplication.getSharedPreferences, so the result is the cached PrefsWrapper.
            return context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }

        public final void preload(TaskExecutor executor) {
            // Posts this::get through postOnMain and discards the result; callers later use get as
            // usual.
            executor.postOnMain(this::get).buildAndRun(null);
        }
    }

    /**
     * Returned by getSharedPreferences for every name. Reads and listener registration go straight
     * to the delegate; only edit differs, wrapping the editor so that apply depends on the calling
     * thread.
     */
    public static final class PrefsWrapper implements SharedPreferences
    {
        public final SharedPreferences delegate;

        public PrefsWrapper(SharedPreferences delegate) {
            this.delegate = delegate;
        }

        @Override
        public final boolean contains(String key) {
            return delegate.contains(key);
        }

        @Override
        public final SharedPreferences.Editor edit() {
            // A new EditorWrapper for each edit call.
            return new EditorWrapper(delegate.edit());
        }

        @Override
        public final Map<String, ?> getAll() {
            return delegate.getAll();
        }

        @Override
        public final boolean getBoolean(String key, boolean defValue) {
            return delegate.getBoolean(key, defValue);
        }

        @Override
        public final float getFloat(String key, float defValue) {
            return delegate.getFloat(key, defValue);
        }

        @Override
        public final int getInt(String key, int defValue) {
            return delegate.getInt(key, defValue);
        }

        @Override
        public final long getLong(String key, long defValue) {
            return delegate.getLong(key, defValue);
        }

        @Override
        public final String getString(String key, String defValue) {
            return delegate.getString(key, defValue);
        }

        @Override
        @SuppressLint("getStringSet called")
        public final Set<String> getStringSet(String key, Set<String> defValues) {
            return delegate.getStringSet(key, defValues);
        }

        @Override
        public final void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
            delegate.registerOnSharedPreferenceChangeListener(listener);
        }

        @Override
        public final void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
            delegate.unregisterOnSharedPreferenceChangeListener(listener);
        }

        public static final class EditorWrapper implements SharedPreferences.Editor
        {
            /**
             * Every put, remove and clear returns the wrapper, not the delegate, so chained calls
             * still end in this class's apply.
             */
            public final SharedPreferences.Editor delegate;

            public EditorWrapper(SharedPreferences.Editor delegate) {
                this.delegate = delegate;
            }

            /**
             * Writes asynchronously on the main thread and synchronously elsewhere.
             */
            @Override
            public final void apply() {
                // Off the main thread, commit finishes the write before apply returns, and its
                // boolean result is discarded.
                boolean mainThread = com.opera.android.utilities.MainThread.isMainThread();
                SharedPreferences.Editor editor = delegate;
                if (mainThread) {
                    editor.apply();
                } else {
                    editor.commit();
                }
            }

            @Override
            public final SharedPreferences.Editor clear() {
                delegate.clear();
                return this;
            }

            @Override
            public final boolean commit() {
                // Always synchronous, whatever the thread.
                return delegate.commit();
            }

            @Override
            public final SharedPreferences.Editor putBoolean(String key, boolean value) {
                delegate.putBoolean(key, value);
                return this;
            }

            @Override
            public final SharedPreferences.Editor putFloat(String key, float value) {
                delegate.putFloat(key, value);
                return this;
            }

            @Override
            public final SharedPreferences.Editor putInt(String key, int value) {
                delegate.putInt(key, value);
                return this;
            }

            @Override
            public final SharedPreferences.Editor putLong(String key, long value) {
                delegate.putLong(key, value);
                return this;
            }

            @Override
            public final SharedPreferences.Editor putString(String key, String value) {
                delegate.putString(key, value);
                return this;
            }

            @Override
            @SuppressLint("putStringSet called")
            public final SharedPreferences.Editor putStringSet(String key, Set<String> values) {
                delegate.putStringSet(key, values);
                return this;
            }

            @Override
            public final SharedPreferences.Editor remove(String key) {
                delegate.remove(key);
                return this;
            }
        }
    }

    public static final class StartupRunnable implements Runnable
    {
        @Override
        public final void run() {
            // Posted by onCreate through FeatureFlags.post under key 1; hands the two values
            // returned by N to the notifications sink.
            AppServices.getNotifications().reportNativeInfo(N.MGjyv7Lz(), N.MwhpQ0I9());
        }
    }

    /** Holds the profile picture provider (ApplicationSupplier kind 0), made on first use. */
    public final ServiceLocator.LazyHolder<com.opera.android.utilities.ProfilePictureProvider> shortcutHolder = new ServiceLocator.LazyHolder<>();

    /** The search delegate handed to the search controllers and the partner search promotion; one per app. */
    public final unnamed.FieldDef appDelegate = new unnamed.FieldDef();

    /** The app's extra actions for a web page's text selection menu (none are added anywhere). */
    public final java.util.List<com.opera.android.view.SmartSelection.SmartAction> contextActions = new java.util.ArrayList<>();

    /** The app's one news analytics session tracker, made on first use. */
    public unnamed.NewsSessionTracker newsSessionTracker;

    public final unnamed.NewsSessionTracker getNewsSessionTracker() {
        // A plain null check without a lock; the first call builds the tracker.
        if (newsSessionTracker == null) {
            newsSessionTracker = new unnamed.NewsSessionTracker();
        }
        return newsSessionTracker;
    }

    /** The news backend in use: the news feed manager's loaded backend (None while none is loaded). */
    public unnamed.FeedBackendManager feedBackendManager;

    public final synchronized unnamed.FeedBackendManager getFeedBackendManager() {
        // Synchronized on the application, so concurrent first callers share one manager. The
        // supplier lambda reads the news backend's feed manager value each time it is called, not
        // once.
        if (feedBackendManager == null) {
            feedBackendManager = new unnamed.FeedBackendManager(() -> AppServices.getNews().getNewsFeedBackend().feedManager.value);
        }
        return feedBackendManager;
    }

    public unnamed.PushSettings pushSettings;

    /** Whether push messages may be shown (one instance, made on first use). */
    public final unnamed.PushSettings getPushSettings() {
        if (pushSettings == null) {
            // Built with the application on the first call, through a plain null check.
            pushSettings = new unnamed.PushSettings(this);
        }
        return pushSettings;
    }

    /** Sends picked files to My Flow through the touch sync manager (DispatchAdapter kind 2). */
    public final unnamed.FileTransferService getFileTransferService() {
        // A new service on each call, built around the touch sync manager, which the first call
        // also creates.
        return new unnamed.FileTransferService(getTouchDispatcher());
    }
}
