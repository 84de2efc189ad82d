package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.opera.android._ads.Ad2;
import com.opera.android._ads.AdItem;
import com.opera.android._ads.AdManager;
import com.opera.android._ads.AdRequest;
import com.opera.android._ads.AdsFacade;
import com.opera.android._ads.FrequencyCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.WeakHashMap;

/**
 * The ads engine's shared state: the services ad requests are made with, and the ad requests and
 * providers already made, one for each set of options, while something still uses them.
 */
public class AdsCache {
    public Activity activity;
    public AdManager adManager;
    public AdsFacade adsFacade;
    public AdsEnvironment environment;
    public FrequencyCache frequencyCache;
    public AdsScheduler scheduler;
    public AdsSession session;
    public SwitchingListener switchingListener;
    public AdsTracker tracker;

    public final HashMap<AdProviderKey, Reference<AdRequest>> entries = new HashMap<>();
    public final HashMap<AdProviderKey, Reference<AdLoader3>> providerEntries = new HashMap<>();
    /** The chain and slot each loaded ad came from. */
    public final WeakHashMap<Ad2, Pair<WeakReference<AdsProviderChain>, Object>> adOwners = new WeakHashMap<>();
    /** Loaded ads not yet shown. */
    public final ArrayList<Ad2> ads = new ArrayList<>();
    /** The cache that provider chains share. */
    public final AdsCache sharedCache = this;

    /** The ad request for the options: the one already made while it is in use, else a new one. */
    public final AdRequest getRequest(AdsSettings.AdRequestOptions options) {
        AdsSettings.AdsRequestOptions requestOptions = options instanceof AdsSettings.AdsRequestOptions
                ? (AdsSettings.AdsRequestOptions) options : copyOf(options);
        AdProviderKey key = new AdProviderKey(requestOptions, requestOptions.placementId);
        Reference<AdRequest> existing = this.entries.get(key);
        AdRequest request = existing != null ? existing.get() : null;
        if (request == null) {
            request = new AdRequestLoader(requestOptions, this.adsFacade, requestOptions.placementId, requestOptions.requestTag, this.switchingListener);
            this.entries.put(key, new WeakReference<>(request));
        }
        return request;
    }

    public final AdRequest createFor(AdsSettings.AdsRequestOptions options) {
        return getRequest(options);
    }

    public final AdRequest createRequest(AdsSettings.AdsConfigEntry config) {
        return getRequest(config);
    }

    /** Whether the new ad may take the item's place: the item allows it and holds another ad. */
    public final boolean canReplace(AdsSettings.AdsRequestOptions options, AdItem item, Ad2 ad) {
        return item.ad != ad && item.canBeReplaced(false);
    }

    public final boolean shouldReplace(AdsSettings.AdUnit unit, AdItem item, Ad2 ad) {
        return canReplace(unit, item, ad);
    }

    /** Forgets every request, provider and loaded ad. */
    public final void clear() {
        this.entries.clear();
        this.providerEntries.clear();
        this.adOwners.clear();
        this.ads.clear();
    }

    private static AdsSettings.AdsRequestOptions copyOf(AdsSettings.AdRequestOptions options) {
        AdsSettings.AdsRequestOptions copy = new AdsSettings.AdsRequestOptions();
        copy.adUnitId = options.adUnitId;
        copy.providerId = options.providerId;
        copy.slot = options.slot;
        copy.source = options.source;
        return copy;
    }

    /**
     * The listener the provider chains and their loaders are built with (ResultRouter); like
     * switchingListener it is the cache owner's to set.
     */
    public SwitchingListener observer;

    /**
     * Makes the loader of one provider config (ResultRouter kind 2). The providers' SDKs are a
     * service and stand in here: every factory gives a loader that is not enabled, so a chain
     * skips it and no ad is filled.
     */
    public abstract class SdkFactory {
        public final AdLoader3 create() {
            return new NullAdsProvider();
        }
    }

    /** The factory of a DSP config whose SDK loads with the concurrency settings (SdkSource.CONCURRENT). */
    public final class ConcurrentSdkFactory extends SdkFactory {
        public final DownloadSpec config;
        public final AdsSettings.ConcurrencySettings concurrency;

        public ConcurrentSdkFactory(DownloadSpec config, AdsSettings.ConcurrencySettings concurrency) {
            this.config = config;
            this.concurrency = concurrency;
        }
    }

    /** The factory of a DSP config of SdkSource.BASIC. */
    public final class BasicSdkFactory extends SdkFactory {
        public final DownloadSpec config;

        public BasicSdkFactory(DownloadSpec config) {
            this.config = config;
        }
    }

    /** The factory of a DSP config of SdkSource.INLINE. */
    public final class InlineSdkFactory extends SdkFactory {
        public final DownloadSpec config;

        public InlineSdkFactory(DownloadSpec config) {
            this.config = config;
        }
    }

    /** The factory of a DSP config whose SDK buffers with the concurrency settings (SdkSource.BUFFERED). */
    public final class BufferedSdkFactory extends SdkFactory {
        public final DownloadSpec config;
        public final AdsSettings.ConcurrencySettings concurrency;

        public BufferedSdkFactory(DownloadSpec config, AdsSettings.ConcurrencySettings concurrency) {
            this.config = config;
            this.concurrency = concurrency;
        }
    }

    /** The factory of a DSP config of SdkSource.EXTRA. */
    public final class ExtraSdkFactory extends SdkFactory {
        public final DownloadSpec config;

        public ExtraSdkFactory(DownloadSpec config) {
            this.config = config;
        }
    }

    /** The factory of a mediation (SDK provider) config. */
    public final class ConfigSdkFactory extends SdkFactory {
        public final MediationConfig config;

        public ConfigSdkFactory(MediationConfig config) {
            this.config = config;
        }
    }
}
