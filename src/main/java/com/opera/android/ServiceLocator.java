/*
 * Groups the app's lazily created service holders with the loaders that read host URIs from remote
 * config. Each holder is an empty LazyHolder subclass that owns one LazyValue, whose get() builds
 * the instance on first call under a lock and returns the cached one afterwards. UriProvider and
 * HomeInfoProvider register one-shot listeners on the app's RemoteConfigs, and those listeners
 * turn config entries into a Uri or a HomeInfo.Entry. Every holder instance has its own slot, so
 * two holders wrapping the same type can hold two different objects.
 */
package com.opera.android;

import android.net.Uri;

import com.opera.android.browser.TabObserverHolder;
import com.opera.android.continue_on_booking.ContinueOnBookingManager;
import com.opera.android.feature_tracking.FeatureUsageTracker;
import com.opera.android.feed.FeedController;
import com.opera.android.firebase.PushManager;
import com.opera.android.live_score.LiveScoreDependencies;
import com.opera.android.media.MediaPlayerDurationReporter;
import com.opera.android.nightmode.NightModeManager;
import com.opera.android.oauth2.TokenProviderHolder;
import com.opera.android.settings.SettingsManager;
import com.opera.android.sync.UpgradePromotion;
import com.opera.android.touch.SyncManager;
import com.opera.android.touch.TouchDevices;
import com.opera.android.utilities.UtilitiesProvider;
import com.opera.android.vpn.VpnController;
import com.opera.android.wallet2.WalletManager;
import com.opera.api.Callback;

import unnamed.AccountSession;
import unnamed.AdIdSupplier;
import unnamed.AppFeatures;
import unnamed.BackupHelper;
import unnamed.BrowserSyncBridge;
import unnamed.DownloadCoordinator;
import unnamed.ExtensionInfoStore;
import unnamed.FlexibleUpdateManager;
import unnamed.HomeFeedStore;
import unnamed.HomeInfo;
import unnamed.LanguageRepository;
import unnamed.LeanplumSettings;
import unnamed.LocationCache;
import unnamed.OfflinePageStore;
import unnamed.PremiumState;
import unnamed.PromoStore;
import unnamed.Provider4;
import unnamed.ProxyConfig;
import unnamed.QuickOfferService;
import unnamed.RemoteConfigs;
import unnamed.SecureCipher;
import unnamed.SiteSettingsStore;
import unnamed.SyncedStateStore;
import unnamed.TabGroupStore;
import unnamed.ThemeProvider;
import unnamed.UrlPermissionResolver;
import unnamed.UserIdProvider;
import unnamed.UserWidgetStore;
import unnamed.VpnStateSource;
import unnamed.VpnWidgetController;
import unnamed.WebPageMetaCache;
import unnamed.WebViewChecker;

/**
 * Declared abstract and holding only nested types and a static helper, it serves as a namespace.
 */
public abstract class ServiceLocator {
    /** Gives the application that hosts the app's services (AppClientFactory's host). */
    public static final class AppHostProvider {
        public final OperaApplication application;

        public AppHostProvider(OperaApplication application) {
            this.application = application;
        }
    }

    /**
     * Each holder below only fixes the type parameter; all state and behaviour come from
     * LazyHolder.
     */
    public static final class AccountSessionHolder extends LazyHolder<AccountSession> {}

    /**
     * Holds a lazily made factory of the unnamed.LazyValue type that ServiceFactory extends, not
     * the coordinator itself; that type differs from the nested LazyValue below.
     */
    public static final class DownloadCoordinatorFactoryHolder extends LazyHolder<unnamed.LazyValue<DownloadCoordinator>> {}

    public static final class UrlPermissionResolverHolder extends LazyHolder<UrlPermissionResolver> {}

    public static final class ContinueOnBookingHolder extends LazyHolder<ContinueOnBookingManager> {}

    public static final class LeanplumSettingsHolder extends LazyHolder<LeanplumSettings> {}

    public static final class ProxyConfigHolder extends LazyHolder<ProxyConfig> {}

    public static final class LocationCacheHolder extends LazyHolder<LocationCache> {}

    public static final class PromoStoreHolder extends LazyHolder<PromoStore> {}

    public static final class WebViewCheckerHolder extends LazyHolder<WebViewChecker> {}

    /**
     * Lazy slot in which every get() takes the lock, so with a supplier that returns non-null the
     * value is built at most once across threads.
     */
    public static final class LazyValue<T> {
        /**
         * Volatile so that isAvailable can read it without the lock; get() writes it inside the
         * synchronized block.
         */
        public volatile T instance;
        /**
         * Per-instance monitor, so different slots never contend for one lock.
         */
        public final Object lock;

        public LazyValue() {
            this.lock = new Object();
        }

        /**
         * The supplier runs while the lock is held, and once a value exists the supplier passed on
         * later calls is ignored.
         */
        public final T get(Provider4<T> supplier) {
            synchronized (lock) {
                // Check and assignment share the lock, so two threads racing on the first get()
                // cannot both build; a null from the supplier is not cached, and the next get()
                // calls its supplier again.
                if (instance == null) instance = supplier.get();
                return instance;
            }
        }

        /** Whether the value has been made (instance is volatile, so no lock is needed to read it). */
        public final boolean isAvailable() {
            return instance != null;
        }
    }

    public static final class LiveScoreHolder extends LazyHolder<LiveScoreDependencies> {}

    public static final class PremiumStateHolder extends LazyHolder<PremiumState> {}

    public static final class MediaHolder extends LazyHolder<unnamed.MediaSessionController> {}

    public static final class MediaPlayerDurationReporterHolder extends LazyHolder<MediaPlayerDurationReporter> {}

    public static final class FlexibleUpdateManagerHolder extends LazyHolder<FlexibleUpdateManager> {}

    public static final class MessengersHolder extends LazyHolder<com.opera.android.messengers.MessengerRegistry> {}

    public static final class NightModeHolder extends LazyHolder<NightModeManager> {}

    public static final class TouchDeviceListHolder extends LazyHolder<TouchDevices> {}

    public static final class OAuth2Holder extends LazyHolder<TokenProviderHolder> {}

    public static final class SecureCipherHolder extends LazyHolder<SecureCipher> {}

    public static final class LanguageRepositoryHolder extends LazyHolder<LanguageRepository> {}

    public static final class SettingsManagerHolder extends LazyHolder<SettingsManager> {}

    public static final class SiteSettingsStoreHolder extends LazyHolder<SiteSettingsStore> {}

    public static final class TouchHolder extends LazyHolder<SyncManager> {}

    public static final class BackupHelperHolder extends LazyHolder<BackupHelper> {}

    public static final class UpgradePromotionHolder extends LazyHolder<UpgradePromotion> {}

    public static final class UriProvider implements AdIdSupplier<Uri> {
        public final OperaApplication app;

        public UriProvider(OperaApplication app) {
            this.app = app;
        }

        @Override
        public final void load(Callback<Uri> result) {
            RemoteConfigs configs = RemoteConfigs.forApp(app);
            // Each load() call registers a fresh listener that removes itself after firing, so
            // repeated calls each get their own single answer.
            configs.addListener(new UriLoadListener(configs, result));
        }
    }

    /**
     * Base for every holder: the slot is created empty at construction, and callers supply the
     * factory on each get().
     */
    public static class LazyHolder<T> {
        public final LazyValue<T> lazy;

        public LazyHolder() {
            // Created eagerly, so the slot and its lock exist before any thread calls get().
            this.lazy = new LazyValue<>();
        }
    }

    /**
     * Same pattern as UriProvider, but the registered HostLoadListener yields a HomeInfo.Entry, or
     * null when the config lacks the entry.
     */
    public static final class HomeInfoProvider implements AdIdSupplier<HomeInfo.Entry> {
        public final OperaApplication app;

        public HomeInfoProvider(OperaApplication app) {
            this.app = app;
        }

        @Override
        public final void load(Callback<HomeInfo.Entry> result) {
            RemoteConfigs configs = RemoteConfigs.forApp(app);
            configs.addListener(new HostLoadListener(configs, result));
        }
    }

    public static final class UtilitiesHolder extends LazyHolder<UtilitiesProvider> {}

    public static final class DynamicFeatureLoaderHolder extends LazyHolder<com.google.android.play.core.splitinstall.SplitInstallManager> {}

    public static final class AppFeaturesHolder extends LazyHolder<AppFeatures> {}

    /**
     * Always builds an https URI with a trailing slash: a value abc gives scheme https, host abc
     * and path /, while a null entry or empty value gives a fixed fallback host.
     */
    public static Uri hostUri(RemoteConfigs.RemoteConfigSnapshot.RemoteConfigEntry config) {
        String host = (config != null && !config.value.isEmpty()) ? config.value : "127.0.0.1";
        return Uri.parse("https://" + host + "/");
    }

    public static final class UserWidgetStoreHolder extends LazyHolder<UserWidgetStore> {}

    public static final class VpnStateSourceHolder extends LazyHolder<VpnStateSource> {}

    public static final class WebPageMetaCacheHolder extends LazyHolder<WebPageMetaCache> {}

    public static final class VpnHolder extends LazyHolder<VpnController> {}

    public static final class VpnWidgetHolder extends LazyHolder<VpnWidgetController> {}

    public static final class UserIdProviderHolder extends LazyHolder<UserIdProvider> {}

    public static final class WalletHolder extends LazyHolder<WalletManager> {}

    public static final class SyncedStateStoreHolder extends LazyHolder<SyncedStateStore> {}

    public static final class ThemeProviderHolder extends LazyHolder<ThemeProvider> {}

    public static final class BrowserHolder extends LazyHolder<TabObserverHolder> {}

    public static final class FeedHolder extends LazyHolder<FeedController> {}

    public static final class FeatureUsageTrackerHolder extends LazyHolder<FeatureUsageTracker> {}

    public static final class FirebaseHolder extends LazyHolder<PushManager> {}

    public static final class HistoryStoreHolder extends LazyHolder<com.opera.android.history.HistoryManager> {}

    public static final class QuickOfferServiceHolder extends LazyHolder<QuickOfferService> {}

    public static final class HomeFeedStoreHolder extends LazyHolder<HomeFeedStore> {}

    public static final class BrowserSyncBridgeHolder extends LazyHolder<BrowserSyncBridge> {}

    public static final class OfflinePageStoreHolder extends LazyHolder<OfflinePageStore> {}

    public static final class ShakeWinProviderHolder extends LazyHolder<unnamed.ShakeWinSource> {}

    public static final class PushedContentHolder extends LazyHolder<PushedContentHandler> {}

    public static final class ExtensionInfoStoreHolder extends LazyHolder<ExtensionInfoStore> {}

    public static final class TabGroupStoreHolder extends LazyHolder<TabGroupStore> {}

    public static final class AccountProviderHolder extends LazyHolder<unnamed.AccountSupplier> {}

    public static final class BrowserSettingsHolder extends LazyHolder<unnamed.BadgeController> {}

    /**
     * Wraps the same type as DynamicFeatureLoaderHolder; as a separate holder it keeps its own
     * slot and may hold a different instance.
     */
    public static final class DataSaverHolder extends LazyHolder<com.google.android.play.core.splitinstall.SplitInstallManager> {}

    /**
     * Duplicates the wrapped type of MediaPlayerDurationReporterHolder, with an independent slot.
     */
    public static final class DurationReporterHolder extends LazyHolder<com.opera.android.media.MediaPlayerDurationReporter> {}

    public static final class FavoritesStoreHolder extends LazyHolder<com.opera.android.favorites.FavoritesStore> {}

    /**
     * Duplicates the wrapped type of FeatureUsageTrackerHolder, with an independent slot.
     */
    public static final class FeatureTrackerHolder extends LazyHolder<com.opera.android.feature_tracking.FeatureUsageTracker> {}

    public static final class GateKeeperHolder extends LazyHolder<unnamed.GateKeeper> {}

    public static final class ItemSourceHolder extends LazyHolder<unnamed.ItemSource> {}

    public static final class LifecycleObserverHolder extends LazyHolder<unnamed.ActivityLifecycleObserver> {}

    public static final class LiveFeedHolder extends LazyHolder<unnamed.LiveFeed> {}

    public static final class MediaConfigHolder extends LazyHolder<unnamed.MediaConfig> {}

    public static final class MediaSessionHolder extends LazyHolder<com.opera.android.media.MediaSession2> {}

    public static final class NativeLibraryHolder extends LazyHolder<unnamed.NativeLibraryLoader> {}

    public static final class NewsCacheHolder extends LazyHolder<unnamed.NewsCache> {}

    public static final class NotificationHelperHolder extends LazyHolder<unnamed.NotificationHelper> {}

    public static final class ProfileSyncHolder extends LazyHolder<unnamed.ProfileSyncController> {}

    public static final class PushStorageHolder extends LazyHolder<unnamed.ConsentStore> {}

    public static final class ReferralHolder extends LazyHolder<unnamed.ReferralSource> {}

    /**
     * Wraps the same type as ShakeWinProviderHolder, with an independent slot.
     */
    public static final class ShakeWinHolder extends LazyHolder<unnamed.ShakeWinSource> {}

    public static final class SuggestionSourceHolder extends LazyHolder<unnamed.AppService> {}

    public static final class TranslationHolder extends LazyHolder<unnamed.TranslationService> {}

    public static final class UpdateManagerHolder extends LazyHolder<com.google.android.play.core.appupdate.AppUpdateManager> {}

    /**
     * Same wrapped type as UserIdProviderHolder; likewise VpnManagerHolder matches VpnHolder and
     * VpnStatusHolder matches VpnStateSourceHolder.
     */
    public static final class UserIdHolder extends LazyHolder<unnamed.UserIdProvider> {}

    public static final class VpnManagerHolder extends LazyHolder<com.opera.android.vpn.VpnController> {}

    public static final class VpnRepositoryHolder extends LazyHolder<unnamed.VpnRepository> {}

    public static final class VpnStatusHolder extends LazyHolder<unnamed.VpnStateSource> {}

    // Holders that OperaApplication declares and does not read.
    public static final class SpareHolder extends LazyHolder<Object> {}

    /**
     * These Object-typed holders accept any supplier, so whatever get() returns must be cast by
     * the caller.
     */
    public static final class ReserveHolder extends LazyHolder<Object> {}

    public static final class ExtraHolder extends LazyHolder<Object> {}

    public static final class AuxiliaryHolder extends LazyHolder<Object> {}

    public static final class StandbyHolder extends LazyHolder<Object> {}

    public static final class SurplusHolder extends LazyHolder<Object> {}

    public static final class AdditionalHolder extends LazyHolder<Object> {}

    public static final class SecondaryHolder extends LazyHolder<Object> {}

    public static final class TertiaryHolder extends LazyHolder<Object> {}

    public static final class SupplementaryHolder extends LazyHolder<Object> {}
}
