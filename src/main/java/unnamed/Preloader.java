package unnamed;

import android.app.Activity;

import com.opera.android._ads.Ad2;
import com.opera.android._ads.AdsFacade;
import com.opera.android._ads.FrequencyCache;
import com.opera.android.settings.SettingsManager;

import java.util.ArrayList;

/**
 * The facade's banner preloader (AdsFacade.bannerController, AdsLoader2.preloader): the services it
 * preloads banners with, the banners it holds (cache.items, dropped by clearAds), and its two
 * outstanding preload requests, which cancel stops. ResultRouter reads it as the ads engine's
 * AdsCache (its requests by options), whose activity, facade and frequency cache it sets.
 */
public final class Preloader extends AdsCache {
    public final SettingsManager settings;
    public final UserStatus userStatus;
    public final AdPreferenceStore preferenceStore;
    public final AdSettings2 adSettings;
    public final AdsCache adsCache;
    public final ProviderInitializer initializer;
    public final SessionTracker sessionTracker;
    public final CacheKeysConfig cacheKeysConfig;
    public final Cache cache = new Cache();
    /** The banner requests' log, shown on the ads debug page. */
    public final AdRequestLog requestLog = new AdRequestLog();
    public ChainedTask<?, ?> firstRequest;
    public ChainedTask<?, ?> secondRequest;

    /** The preloaded banners. */
    public static final class Cache {
        public final ArrayList<Ad2> items = new ArrayList<>();
    }

    public Preloader(Activity activity, SettingsManager settings, UserStatus userStatus,
            AdPreferenceStore preferenceStore, AdSettings2 adSettings, FrequencyCache frequencyCache,
            AdsCache adsCache, ProviderInitializer initializer, AdsFacade facade,
            SessionTracker sessionTracker, CacheKeysConfig cacheKeysConfig) {
        this.activity = activity;
        this.settings = settings;
        this.userStatus = userStatus;
        this.preferenceStore = preferenceStore;
        this.adSettings = adSettings;
        this.frequencyCache = frequencyCache;
        this.adsCache = adsCache;
        this.initializer = initializer;
        this.adsFacade = facade;
        this.sessionTracker = sessionTracker;
        this.cacheKeysConfig = cacheKeysConfig;
    }

    /** Cancels an outstanding preload request (none when null), without interrupting it. */
    public static void cancel(ChainedTask<?, ?> request) {
        if (request != null) {
            request.cancel(false);
        }
    }

    /** The error of the last cache preload fetch; null when it succeeded (read for the debug info). */
    public String lastError;
}
