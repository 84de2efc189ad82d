/*
 * Requests one ad at a time and decides whether an ad may be shown. load first keeps or releases a
 * pending ad. It then builds a request either from the configured entry, through the AdsCache, or
 * from a native loader picked from the available providers and kept in AdStateImpl. Results reach
 * SuccessCallback and FailCallback through a LoaderCallback. canShow checks the same config entry
 * against the shown count and against a FrequencyLimiter built over AdPrefs, while the loading,
 * retryQueued and paused flags coordinate repeated load calls.
 */
package com.opera.android._ads;

import android.app.Activity;

import com.opera.android.BrowserActivity;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

import unnamed.AdFormat;
import unnamed.AdLoaderDecorator;
import unnamed.AdMobAdLoader;
import unnamed.AdNetwork;
import unnamed.AdProvider;
import unnamed.AdProviders;
import unnamed.AdSettings2;
import unnamed.AdIdentifier;
import unnamed.AdsCache;
import unnamed.AdsEnvironment;
import unnamed.AdsLoadStatus;
import unnamed.AdsScheduler;
import unnamed.AdsSession;
import unnamed.AdsSettings;
import unnamed.AdsTracker;
import unnamed.BrowserEventSink;
import unnamed.DefaultAdProvider;
import unnamed.FailCallback;
import unnamed.ConfigRequestInfo;
import unnamed.MultiFunctionDelegate;
import unnamed.AdLoader3;
import unnamed.Provider4;
import unnamed.SessionListener;
import unnamed.SuccessCallback;
import unnamed.SwitchingListener;
import unnamed.ZoomLevel;

public final class AdLoader {
    public final Provider4<AdsSettings.AdsConfigEntry> configProvider;
    public final BrowserEventSink manager;
    public final AdEventListener callbacks;
    public final Collection<Presenter> listeners;
    public final AdStateHolder adState;
    public final FrequencyLimiter limiter;
    public final Gate clock;
    /**
     * Set when a request starts. While it is set, further load calls only queue a retry.
     */
    public boolean loading;
    /**
     * Becomes true when load is called during a load, or while a pending ad is not ready, and
     * loading is not paused.
     */
    public boolean retryQueued;
    public boolean paused;
    public AdsLoadStatus lastError;
    /**
     * canShow compares this with the config's minShownCount when interstitialOnly is off.
     */
    public int shownCount;
    /**
     * An ad held from an earlier load. load keeps it while it is not ready to show and releases it
     * once it is.
     */
    public Ad2 pendingLoad;
    /** Whether the last try to show an interstitial found no ad to show. */
    public boolean lastShowFailed;
    /** Why the last load failed; null before any failure. */
    public unnamed.AdFailureReason lastFailure;

    public AdLoader(BrowserEventSink manager, AdSettings2 settings,
                    Gate gate, MultiFunctionDelegate delegate,
                    AdPrefs prefs, AdStateImpl adState,
                    Collection<Presenter> listeners, ConfigProvider configProvider) {
        // The limiter reads time from the delegate and keeps its counters in the SharedPreferences
        // behind prefs.
        FrequencyLimiter limiter = new FrequencyLimiter(delegate, prefs);

        this.manager = manager;
        // settings becomes the AdEventListener that AdEventForwarder calls.
        this.callbacks = settings;
        this.clock = gate;
        this.limiter = limiter;
        this.adState = adState;
        this.listeners = listeners;
        this.configProvider = configProvider;
    }

    public final void load() {
        if (pendingLoad != null) {
            boolean ready = pendingLoad.isReadyToShow();
            // A pending ad that is not yet ready blocks a new load. The retry is queued only when
            // loading is not paused.
            if (!ready) {
                retryQueued = !paused;
                return;
            }
            // A pending ad that is ready is released and dropped before the new request starts.
            pendingLoad.release();
            pendingLoad = null;
        }

        // Only one request runs at a time.
        if (loading) {
            retryQueued = !paused;
            return;
        }
        loading = true;

        // A null entry selects the fallback path below.
        AdsSettings.AdsConfigEntry config = configProvider.get();
        SuccessCallback onAd = new SuccessCallback(this, 0);
        FailCallback onFail = new FailCallback(this, 0);

        AdStateImpl state = (AdStateImpl) adState;
        AdsCache cache = state.factory;
        AdRequest request;

        if (config != null) {
            request = cache.createRequest(config);
        } else {
            // Without a configuration a native loader from the first available provider is created once and reused.
            if (state.adWrapper == null) {
                // Providers are tried in order: the primary one, then the secondary one, then a
                // directly built loader with no availability check as the last resort.
                DefaultAdProvider primary = AdProviders.primary();
                boolean primaryAvailable = primary.isAvailable();
                AdsScheduler scheduler = cache.scheduler;
                SwitchingListener eventBus = cache.switchingListener;
                AdsSession session = cache.session;
                AdLoaderDecorator wrapper;
                if (primaryAvailable) {
                    Activity activity = cache.activity;
                    AdFormat format = AdFormat.NATIVE;
                    AdsEnvironment environment = cache.environment;
                    AdsTracker tracker = cache.tracker;
                    SessionListener sessionListener = new SessionListener(session);
                    AdManager adManager = cache.adManager;
                    ZoomLevel zoom = ZoomLevel.of(0, 0);
                    AdLoader3 loader = primary.createLoader(new AdProvider.Params(activity, format, "R-M-DEMO-interstitial", environment, tracker, scheduler, sessionListener, adManager, zoom, eventBus));
                    AdNetwork network = AdNetwork.YANDEX;
                    int priority = AdNetwork.priorityOf(network);
                    AdIdentifier info = new AdIdentifier("", "", "", 0);
                    // Each branch wraps its loader with an empty AdIdentifier and the cache's
                    // shared switching listener.
                    wrapper = new AdLoaderDecorator(loader, info, eventBus);
                } else {
                    AdProvider fallback = AdProviders.secondary.get();
                    if (fallback.isAvailable()) {
                        Activity activity = cache.activity;
                        AdFormat format = AdFormat.NATIVE;
                        AdsEnvironment environment = cache.environment;
                        AdsTracker tracker = cache.tracker;
                        SessionListener sessionListener = new SessionListener(session);
                        AdManager adManager = cache.adManager;
                        ZoomLevel zoom = ZoomLevel.of(0, 0);
                        AdLoader3 loader = fallback.createLoader(new AdProvider.Params(activity, format, "000000000", environment, tracker, scheduler, sessionListener, adManager, zoom, eventBus));
                        AdNetwork network = AdNetwork.PANGLE;
                        int priority = AdNetwork.priorityOf(network);
                        AdIdentifier info = new AdIdentifier("", "", "", 0);
                        wrapper = new AdLoaderDecorator(loader, info, eventBus);
                    } else {
                        Activity activity = cache.activity;
                        AdFormat format = AdFormat.NATIVE;
                        AdsEnvironment environment = cache.environment;
                        AdsTracker tracker = cache.tracker;
                        SessionListener sessionListener = new SessionListener(session);
                        AdManager adManager = cache.adManager;
                        ZoomLevel zoom = ZoomLevel.of(0, 0);
                        Set set = Collections.emptySet();
                        AdMobAdLoader adMobLoader = new AdMobAdLoader(activity, format, "ca-app-pub-0000000000000000~0000000000", environment, tracker, scheduler, sessionListener, adManager, zoom, eventBus, set,
                                "");
                        AdNetwork network = AdNetwork.ADMOB;
                        int priority = AdNetwork.priorityOf(network);
                        AdIdentifier info = new AdIdentifier("", "", "", 0);
                        wrapper = new AdLoaderDecorator(adMobLoader, info, eventBus);
                    }
                }
                // Stored so that later calls with no config skip this construction.
                state.adWrapper = wrapper;
            }
            request = state.adWrapper;
            // The request info needs a config entry, so a fixed default entry is built when none is
            // configured.
            config = new AdsSettings.AdsConfigEntry(1, "", 0, 0, 0, false, null, null);
        }

        // A request that is not ready fails at once with NOT_READY, through the same failure
        // callback that a finished load reports to.
        boolean ready = request.isReady();
        if (!ready) {
            onFail.onResult2(AdsLoadStatus.NOT_READY);
            return;
        }

        // LoaderCallback routes the request's outcome to onAd or onFail.
        LoaderCallback callback = new LoaderCallback(onAd, onFail, request);
        ConfigRequestInfo options = new ConfigRequestInfo(config, null, 3);
        request.load(callback, options);
    }

    public final boolean canShow(int type) {
        Gate clock = this.clock;
        // getClass() throws NullPointerException when clock is null, so a missing gate fails here.
        clock.getClass();
        AdsSettings.AdsConfigEntry config = configProvider.get();
        if (config == null) return false;

        boolean hasExternalAdsOnly = config.interstitialOnly;
        // With interstitialOnly set, only type 0x1 passes and minShownCount is not checked.
        // Otherwise a shown count below minShownCount refuses; for example, minShownCount 2 with
        // shownCount 1 returns false.
        if (hasExternalAdsOnly) {
            if (type != 0x1) {
                return false;
            }
        } else if (shownCount < config.minShownCount) {
            return false;
        }

        int interval = config.intervalMinutes;
        // The final decision comes from the daily cap and the minimum gap in
        // FrequencyLimiter.canShow.
        return limiter.canShow(config.maxPerDay, interval);
    }

    public interface Presenter {
        boolean present(BrowserActivity activity, Ad2 ad);
    }

    public interface AdStateHolder {
    }

    public static final class Priority {
        public final int level;

        public Priority(int level) {
            this.level = level;
        }
    }

    public interface Gate {
    }

    /** Where the next interstitial shows; read when a page closes with an ad pending. */
    public unnamed.ValueProvider<unnamed.AdPlacements.Interstitial> placementProvider;
    /** Shows a loaded interstitial at its placement. */
    public InterstitialPresenter presenter;
    /** Reset after each shown interstitial so the next one is loaded fresh. */
    public InterstitialPreloader preloader;

    public interface InterstitialPresenter {
        void show(Ad2 ad, unnamed.AdPlacements.Interstitial placement, boolean immediately);
    }

    public interface InterstitialPreloader {
        void reset();
    }
}
