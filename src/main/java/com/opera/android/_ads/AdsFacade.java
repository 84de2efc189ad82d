/*
 * Builds and owns the ads stack for an activity and drives it from lifecycle callbacks. The
 * constructor wires the core manager, the loader, the placement cache, the preloader, the show
 * gate and event logging, and the interstitial loader with its presenters, some fetched by
 * reflection from optional modules. onCreate registers the observers and listeners that onDestroy
 * removes. onResume starts prefetching, lets the loader run and prunes expired ads with a refresh;
 * onPause flushes pending saves and stops the loader; onStop clears caches and cancels preload
 * requests. As an Observer it tracks whether ads are active and pushes the resulting canShowAds
 * value.
 */
package com.opera.android._ads;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.opera.android.settings.SettingsManager;
import com.opera.android.ui.UiBridge;
import com.opera.api.Callback;

import java.util.Objects;

import unnamed.AdEventTracker;
import unnamed.AdModules;
import unnamed.AdPreferenceStore;
import unnamed.AdSettings2;
import unnamed.AdsCache;
import unnamed.AdsConfigListener;
import unnamed.AdsCoreListener;
import unnamed.AdsSettings;
import unnamed.AdsStatus;
import unnamed.ChainedTask;
import unnamed.BasicPresenter;
import unnamed.BrowserEventSink;
import unnamed.BundledModule;
import unnamed.CacheKeysConfig;
import unnamed.PrefsUtil;
import unnamed.SharedPreferencesSupplier;
import unnamed.DefaultPresenter;
import unnamed.DelegatingCallback3;
import unnamed.Dispatcher2;
import unnamed.DynamicModule;
import unnamed.FeedbackUrlsProvider;
import unnamed.InitTask;
import unnamed.InitTask2;
import unnamed.InlinePlacementListener;
import unnamed.JsonObjectWrapper;
import unnamed.LazyValue;
import androidx.lifecycle.LifecycleOwner;
import unnamed.LimitCounter;
import unnamed.LoadState2;
import unnamed.LruCache2;
import unnamed.MathUtils;
import unnamed.PreloadFilter;
import unnamed.Preloader;
import unnamed.ProviderInitializer;
import unnamed.ContentCache;
import unnamed.RemoteConfigType;
import unnamed.GateKeeper;
import unnamed.RequestCallback;
import unnamed.RequestCallback2;
import unnamed.ResultForwarder;
import unnamed.ResultForwarder2;
import unnamed.SessionTracker;
import androidx.lifecycle.Observer;
import unnamed.StatusWatcher;
import unnamed.TypedCallbacks;
import unnamed.MultiFunctionDelegate;
import unnamed.AdSeenTracker;
import unnamed.UserStatus;
import unnamed.VpnStateSource;

public class AdsFacade extends UiBridge implements Observer<Object> {
    // Management and UI components
    public final Context appContext;
    public final GateKeeper adsAvailability;

    public final AdsManager2 adsCore;
    public final AdsLoader2 adsController;
    public final AdManager cacheService;
    public final Preloader bannerController;

    public final ShowGate adRestriction;
    public final AdsConfigListener adsConfigListener;
    public final SessionTracker bannerHost;
    public final AdsEventLogger trackerAdDelegate;

    public final AdSettings2 cacheStore;
    public final AdPreferenceStore adsPreferenceStore;
    public final BrowserEventSink analytics;

    public boolean isResumed;
    /**
     * Set by onDestroy and read through isDestroyed.
     */
    public boolean destroyed;

    // Internal state
    public boolean hasActiveAds;
    /**
     * updateAdsState pushes canShowAds into it only when it is non-null.
     */
    public LruCache2<Boolean> activeAdsLiveData;
    public final VpnStateSource adsLifecycle;

    // Observers
    public final InlinePlacementListener inlinePlacementListener = new InlinePlacementListener(this);

    public final StatusWatcher adsConfigWatcher = new StatusWatcher(this, 0);
    /**
     * The same watcher object as adsConfigWatcher, so one watcher observes both UserStatus and
     * AdsStatus; onCreate adds it to both and onDestroy removes it from both.
     */
    public final StatusWatcher interstitialWatcher = adsConfigWatcher;
    public final DelegatingCallback3 prefetcher;
    public final AdLoader interstitialManager;

    /**
     * Shared by the AdManager, the Preloader and the interstitial AdStateImpl; onStop clears it.
     */
    public final AdsCache adsCache = new AdsCache();

    /**
     * What an ad list made with this facade (FeedArticleCarouselHolder's AdsScrollListener) is made
     * with: the listener told when the list's pause gate pauses or releases its ad loads, the ads
     * configuration and the placement of the list's ads.
     */
    public final unnamed.AdsPauseObserver readinessListener = paused -> { };
    public final unnamed.AdsConfig adConfig = new unnamed.AdsConfig();
    public final unnamed.AdPlacement adsSource = new unnamed.AdPlacement();

    /**
     * Creates a new facade for handling ads.
     */
    public AdsFacade(
        Activity activity,
        Dispatcher2 authProvider,
        SettingsManager state,
        BrowserEventSink analytics,
        GateKeeper adsAvailability,
        VpnStateSource bannerContainer,
        SessionTracker.SessionRange bannerFactory,
        CacheKeysConfig cacheKeysConfig
    ) {
        // Only the application context is kept; the activity itself goes to the Preloader alone.
        appContext = activity.getApplicationContext();
        SharedPreferencesSupplier adsPreferences = PrefsUtil.create(appContext, authProvider, "ads");

        this.analytics = analytics;
        this.adsAvailability = adsAvailability;
        this.adsLifecycle = bannerContainer;
        // As for the application's tracker, tracking stops once the news feed is switched off.
        this.bannerHost = new SessionTracker(state, analytics, bannerFactory, () -> !state.isNewsfeedEnabled());
        this.adsCore = new AdsManager2(adsPreferences, new FeedbackUrlsProvider(this), bannerHost, new AdsFacadeRef(this));
        adsCore.addListener(new AdsCoreListener(this));

        adsController = new AdsLoader2(adsCore);
        // The loader starts stopped; onResume sets done to false and onPause sets it back to true.
        adsController.done = true;

        // adsController serves as the AdManager's placement, so a scheduled refresh calls its
        // maybeLoad with the held ad count.
        cacheService = new AdManager(adsCache, adsController);
        adRestriction =
                new ShowGate(new LimitCounter(10), new AdPrefs(appContext, authProvider, "ads_premium"), adsCore);
        // One FrequencyCache is shared by the config listener, the event logger and the preloader,
        // so they all read and write the same counts.
        final FrequencyCache yandexAdsConfig = new FrequencyCache(appContext, authProvider, analytics, adsCore);
        adsConfigListener = new AdsConfigListener(this, yandexAdsConfig);

        AdSeenTracker tapTargetConfig = new AdSeenTracker(appContext,
                authProvider);
        trackerAdDelegate =
                new AdsEventLogger(yandexAdsConfig, tapTargetConfig, adsCore.initializer,
                        adRestriction, bannerHost);
        // The cache store wraps the loader's inner ConfigListener, which reports through an
        // AdEventTracker built on the event logger.
        cacheStore = new AdSettings2(adsController.new ConfigListener(
                new AdEventTracker(appContext, trackerAdDelegate, adsCore.initializer)));

        UserStatus appSettings = UserStatus.get(appContext);
        adsPreferenceStore = new AdPreferenceStore(appSettings);

        bannerController = new Preloader(
            activity,
            state,
            appSettings,
            adsPreferenceStore,
            cacheStore,
            yandexAdsConfig,
            adsCache,
            adsCore.initializer,
            this,
            bannerHost,
            cacheKeysConfig
        );

        prefetcher = new DelegatingCallback3(this, 6);

        // These loader fields can only be set here, after the AdManager, the Preloader and the
        // preference store exist.
        adsController.lifecycle = cacheService;
        adsController.preloader = bannerController;
        adsController.preferenceStore = adsPreferenceStore;

        ConfigProvider fullscreenAdPresenter = new ConfigProvider(adsCore);

        com.google.common.collect.ImmutableList.Builder<AdLoader.Presenter> interstitialPresenterRegistry = new com.google.common.collect.ImmutableList.Builder<>();
        // Presenters are registered in a fixed order: the two built-in ones first, then any from
        // optional modules.
        interstitialPresenterRegistry.add(new BasicPresenter());
        interstitialPresenterRegistry.add(new DefaultPresenter());

        // Optional modules provide their presenter through reflection
        BundledModule admobAdExtension = AdModules.primary();
        if (admobAdExtension.isAvailable()) {
            String methodName = "createInterstitialPresenter";
            Class[] parameterTypes = new Class[0];
            Object[] args = new Object[0];
            // The module's presenter is created by reflection; requireNonNull throws if the call
            // returns null, which aborts the facade's construction.
            AdLoader.Presenter presenter = (AdLoader.Presenter) MathUtils.invokeMethod(
                admobAdExtension.instance, methodName, parameterTypes, args);
            Objects.requireNonNull(presenter);
            interstitialPresenterRegistry.add(presenter);
        }

        DynamicModule fbAdExtension = AdModules.secondary.get();
        if (fbAdExtension.isAvailable()) {
            String methodName = "createInterstitialPresenter";
            Class[] parameterTypes = new Class[0];
            Object[] args = new Object[0];
            AdLoader.Presenter presenter = (AdLoader.Presenter) MathUtils.invokeMethod(
                    fbAdExtension.instance, methodName, parameterTypes, args);
            Objects.requireNonNull(presenter);
            interstitialPresenterRegistry.add(presenter);
        }

        TypedCallbacks adProvider = new TypedCallbacks(6);
        MultiFunctionDelegate adFilter = new MultiFunctionDelegate(8);
        AdPrefs limitsWatcher = new AdPrefs(appContext, authProvider, "ads_interstitial");
        AdStateImpl callback = new AdStateImpl(adsCache);
        com.google.common.collect.ImmutableList<AdLoader.Presenter> presenters = interstitialPresenterRegistry.build();
        // The interstitial loader gets the immutable presenter list built above and its own
        // "ads_interstitial" preferences.
        interstitialManager = new AdLoader(analytics, cacheStore, adProvider, adFilter, limitsWatcher, callback, presenters, fullscreenAdPresenter);
    }

    /**
     * Empties the preloader's cached items and the cache store's entries, and drops the loader's
     * pending id.
     */
    public final void clearAds() {
        bannerController.cache.items.clear();
        cacheStore.entries.clear();
        adsController.pendingId = null;
    }

    public final void requestAds(Context context, Callback<JsonObjectWrapper> callback) {
        // The caller's callback is wrapped in RequestCallback2 and then ResultForwarder2, and the
        // work runs as an InitTask2 on the initializer's executor, so the result arrives from that
        // executor.
        RequestCallback2 facebookCallback = new RequestCallback2(0, this, context, callback);
        AdsManager2 adsCore2 = this.adsCore;

        ResultForwarder2 normalCallback = new ResultForwarder2(adsCore2,
            2,
                facebookCallback);

        ProviderInitializer amazon = adsCore2.initializer;
        amazon.executor.execute(new InitTask2(0, amazon, context, normalCallback));
    }

    /**
     * Returns whether ads can be shown.
     *
     * @return whether a user can be shown ads or not
     */
    public final boolean canShowAds() {
        Context context = appContext;
        UserStatus cache = UserStatus.get(context);
        // With UserStatus flag 2 set, ads are allowed whatever hasActiveAds says.
        if (cache.getValue().has(2)) {
            return true;
        }

        // Otherwise ads need an active state and an AdsStatus value without flag 8.
        if (hasActiveAds) {
            return !AdsStatus.get(context).getValue().has(8);
        } else {
            return false;
        }
    }

    @Override
    public final void onChanged(
            Object state) {
        LoadState2 adPresence = (LoadState2) state;
        // LOADING is ignored, so hasActiveAds keeps its last value until loading settles; every
        // state other than ACTIVE counts as no ads.
        if (adPresence != LoadState2.LOADING) {
            boolean hasAds = adPresence == LoadState2.ACTIVE;
            // Only a real change recomputes and pushes the state, so repeated equal states do
            // nothing.
            if (hasActiveAds != hasAds) {
                hasActiveAds = hasAds;
                updateAdsState();
            }
        }
    }

    public final void updateAdsState() {
        LruCache2<Boolean> liveData = activeAdsLiveData;
        if (liveData != null)
            liveData.setValue(canShowAds());
        AdsManager2.Prefetcher abTestConfig = adsCore.prefetcher;
        LazyValue config = abTestConfig.settings;
        // A preload runs only when the settings are available, the conditions' facade allows ads,
        // and the settings match an empty key with PreloadFilter(0).
        if (config.isAvailable()
                && ((AdsAvailabilityCheck) abTestConfig.conditions).facade.canShowAds()
                && ((AdsSettings) config.get()).matches("", new PreloadFilter(0))) {
            AdsSettings settings = (AdsSettings) config.get();
            abTestConfig.loader.preload(settings);
        }
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
        isResumed = false;
        FrequencyCache conf = trackerAdDelegate.store;
        // Only a pending cleanup is flushed (saveState cancels it and writes the shown counts).
        if (conf.cleanupTask != null) conf.saveState();

        AdSeenTracker controller = trackerAdDelegate.dispatcher;
        ChainedTask<Void, Void> registration = controller.saveTask;
        // A pending save is cancelled and the last-seen entries are written at once; the clone
        // means later changes to lastSeen do not alter the saved copy.
        if (registration != null) {
            registration.cancel(false);
            controller.saveTask = null;
            SparseArray<AdSeenTracker.Entry> targets = controller.lastSeen.clone();
            controller.storage.save(targets);
        }

        adsController.done = true;
    }

    /** Whether onDestroy ran: a config arriving after that is dropped. */
    public final boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        destroyed = true;
        // Stops receiving lifecycle callbacks, so this cleanup runs once per registration.
        lifecycleOwner.getLifecycle().removeObserver(this);
        com.opera.android.utilities.ListenerRegistry.INSTANCE.listeners.remove(inlinePlacementListener);
        Context appContext = this.appContext;
        UserStatus.get(appContext).removeObserver(adsConfigWatcher);
        AdsStatus.get(appContext).removeObserver(interstitialWatcher);
        ((AdsConfigStore) ContentCache.getOrCreate(appContext,
                RemoteConfigType.ADS_V3_CONFIGS, AdsConfigStore.FACTORY)).removeListener(adsConfigListener);
        // Destroys every ad the placement cache still holds.
        cacheService.clearAll();

        // detach
        SessionTracker bannerHost = this.bannerHost;
        // A null state marks the tracker as detached, so its settings listener is removed at most
        // once.
        if (bannerHost.state != null) {
            bannerHost.settings.removeListener(bannerHost.settingsListener);
            bannerHost.state = null;
        }
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        isResumed = true;
        // Prefetching starts on each resume, before the loader is released.
        adsCore.prefetcher.start();

        adsController.done = false;

        // true schedules a load into the spots freed by any expired ads dropped here.
        cacheService.pruneAll(true);
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
        // Empties the shared cache, prunes expired ads without a refresh and cancels both pending
        // preload requests.
        adsCache.clear();
        cacheService.pruneAll(false);
        Preloader bannerController = this.bannerController;
        Preloader.cancel(bannerController.firstRequest);
        Preloader.cancel(bannerController.secondRequest);
    }

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
        // attach
        com.opera.android.utilities.ListenerRegistry.INSTANCE.listeners.add(inlinePlacementListener);

        Context appContext = this.appContext;
        UserStatus.get(appContext).addObserver(adsConfigWatcher);
        AdsStatus.get(appContext).addObserver(interstitialWatcher);
        ((AdsConfigStore) ContentCache.getOrCreate(appContext,
                RemoteConfigType.ADS_V3_CONFIGS, AdsConfigStore.FACTORY)).addListener(adsConfigListener);

        if (GateKeeper.isEnabled()) {
            // onChanged receives adsLifecycle's state values only when GateKeeper is enabled;
            // otherwise hasActiveAds stays false.
            adsLifecycle.getState().observe(lifecycleOwner, this);
        }
    }

    /** The ads debug info last gathered for the debug page (CallbackDispatcher6 kind 0); null until then. */
    public volatile unnamed.JsonObjectWrapper lastDebugInfo;

    /** Takes each gathered ads debug info and keeps it as the last one. */
    public final java.util.function.Consumer<unnamed.JsonObjectWrapper> debugInfoSink = info -> lastDebugInfo = info;
}
