/*
 * Supplies ads from the ADX network to the shared provider framework, backed by one SDK setup that
 * static fields share across instances. createAdRequest chooses an interstitial or a native
 * loader. The first loader to get past its WebView check performs the global SDK configuration in
 * its constructor, and load() waits on the static SdkInitializer before continuing through a
 * CallbackDispatcher2. loadAd assembles an AdItem whose RequestAdListener routes SDK events back
 * to the loader and to an AdEventForwarder that records clicks and impressions. Once the WebView
 * probe fails, the unavailable flag makes later requests fail straight away.
 */
package unnamed;

import J.N;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.melritra._ads.AdError;
import com.melritra._ads.InterstitialAd;
import com.melritra._ads.NativeAd;
import com.opera.android._ads.ActivityAd;
import com.opera.android._ads.AdManager;
import com.opera.android._ads.AdRequest;
import com.opera.android.browser.obml.Platform;
import com.opera.android.settings.SettingsManager;
import com.opera.android.utilities.AdvertisingInfoProvider;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

@SuppressLint("VisibleForTests")
public final class AdxAdsProvider extends AdProviderBase {
    /**
     * Static, so SDK initialization and its waiting callbacks are tracked once for all providers.
     */
    public static final SdkInitializer sdkInitializer = new SdkInitializer();
    /**
     * Incremented by each requestAd call and placed in the delivered ad's identifier, so ads are
     * numbered across all providers.
     */
    public static int requestCounter;
    /**
     * Set once a request's constructor finishes global SDK setup. It stays false if the WebView
     * probe fails, because that path returns early.
     */
    public static boolean sdkInitialized;
    public final boolean debugEnabled;
    public final AdAnalytics.Sink analyticsSink;
    /**
     * Set when creating a WebView throws. From then on isProviderAvailable, createAdRequest and
     * load all treat the provider as unavailable.
     */
    public boolean unavailable;
    public final SettingsManager settingsManager;
    public final LocationCache locationProvider;
    /**
     * When non-empty, loadAd copies it into AdConfig.region.
     */
    public String userRegion;
    /**
     * Filled from locationProvider the first time a location is needed; loadAd only replaces it
     * while it is null.
     */
    public Location lastLocation;

    public AdxAdsProvider(
            Activity activity, SettingsManager adPrefSetting,
            AdFormat adFormat, String tag,
            AdLoadListener loadListener,
            AdStateTracker scheduler,
            AdsFeatureGate loadOptions,
            FillStatus idRequestFactory,
            AdManager adManager,
            ZoomLevel resumeState,
            AddressListObserver addressProvider,
            AnalyticsSource analyticsSource,
            LocationCache locationProvider,
            boolean debugEnabled,
            AdAnalytics.Sink analyticsSink) {
        super("AdxAdsProvider", activity, AdNetwork.ADX,
                adFormat, tag, loadListener, scheduler, loadOptions, idRequestFactory, adManager, resumeState,
                addressProvider);
        this.settingsManager = adPrefSetting;
        this.locationProvider = locationProvider;
        this.debugEnabled = debugEnabled;
        this.analyticsSink = analyticsSink;
        // Registers this provider with the analytics source through a deferred callback, so the
        // source's listener list holds a reference to this provider.
        ProviderCallback callback = new ProviderCallback(this, 1);
        analyticsSource.listeners.add(new DeferredRunnable(analyticsSource, 10, callback));
        // SDK initialization starts eagerly when the provider is usable. Because sdkInitializer is
        // static, later providers return at its initialized check.
        if (isProviderAvailable()) {
            sdkInitializer.initialize(activity);
        }
    }

    // Bit 1 is checked by the native loader, bit 2 by the interstitial loader.
    public static boolean isFlagSupported(AdFormat adFormat, int flags) {
        // Dispatches on enum ordinals, so reordering AdFormat changes which formats pass. Example:
        // ordinal 16 returns true with flags 2 and false with flags 1; ordinal 3 returns true with
        // flags 3; ordinal 1 returns false whatever the flags.
        int ordinal = adFormat.ordinal();
        switch (ordinal) {
            case 0:
            case 3:
            case 8:
            case 12:
            case 13:
            case 14:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
                return (flags & 1) != 0;
            case 16:
                return (flags & 2) != 0;
            default:
                return false;
        }
    }

    public static AdCategory toCategory(AdFormat adFormat) {
        // Also keyed by ordinal position. Ordinal 16 maps to INTERSTITIAL and is the only format
        // that isFlagSupported tests against bit 2. Ordinal 11 also maps to INTERSTITIAL but
        // passes neither flag check. Any ordinal not listed falls back to OTHER.
        int ordinal = adFormat.ordinal();
        switch (ordinal) {
            case 0:
            case 3:
                return AdCategory.SMALL_IMAGE;
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
            case 9:
            case 10:
            case 15:
            case 17:
            case 25:
                return AdCategory.NATIVE;
            case 8:
                return AdCategory.TEXT;
            case 11:
            case 16:
                return AdCategory.INTERSTITIAL;
            case 12:
                return AdCategory.MULTI_IMAGE;
            case 13:
                return AdCategory.VIDEO;
            case 14:
                return AdCategory.APP_INSTALL;
            case 18:
            case 19:
            case 20:
                return AdCategory.CAROUSEL;
            case 21:
            case 22:
            case 23:
                return AdCategory.SPLASH;
            case 24:
                return AdCategory.LARGE_IMAGE;
            default:
                return AdCategory.OTHER;
        }
    }

    public static ZoomLevel buildGeoInfo(AdItem adParams) {
        // The first argument is the price in hundredths, truncated toward zero, with the raw price
        // carried alongside. For example, a price of 1.239 gives (int) 123.9 = 123, not 124.
        double price = adParams.price;
        return new ZoomLevel((int) (100.0 * price), 0, price);
    }

    @Override
    public final boolean isProviderAvailable() {
        // Checked before the base class, so a failed WebView probe overrides whatever the base
        // would report.
        if (unavailable) return false;
        return super.isProviderAvailable();
    }

    @Override
    public final AbstractAdLoader createAdRequest(AdRequest.Callback2 adsRequestCallback,
            AdRequest.RequestInfo requestInfo) {
        Activity activity = getActivity();
        // Both failure paths report through the callback and return null, so callers must handle a
        // null loader.
        if (activity == null || unavailable) {
            adsRequestCallback.onDone(formatError("ads provider not available"));
            return null;
        }
        // The request config must be an AdsRequestOptions; anything else fails this cast with a
        // ClassCastException.
        AdsSettings.AdsRequestOptions options = (AdsSettings.AdsRequestOptions) requestInfo.getConfig();
        // A shown request gets the interstitial loader whatever adRequestParams is. Only requests
        // that are not shown are checked for the native format.
        if (requestInfo.isShown()) {
            return new InterstitialRequest(activity, adsRequestCallback, options);
        }
        if (adRequestParams == AdFormat.NATIVE) {
            return new AdxRequest(activity, adsRequestCallback, options);
        }
        adsRequestCallback.onDone(formatError("ad format not supported"));
        return null;
    }

    public static final class AdEventForwarder extends ActivityAd.AdListenerBinding {
        public AdEventListener listener;

        public AdEventForwarder() {
            super(3);
        }

        @Override
        public final void dispatchClicked() {
            // The base dispatch runs first and the click is then recorded on the delegate. A
            // RemoteException from the delegate is only logged, so it never reaches the caller.
            super.dispatchClicked();
            AdEventListener clickListener = listener;
            if (clickListener != null) {
                // The listener must be an AdEventListenerImpl; any other implementation fails this
                // cast.
                try {
                    ((AdEventListenerImpl) clickListener).delegate.recordClick();
                } catch (RemoteException e) {
                    LogHelper.logErrorWithCause("", e);
                }
            }
        }

        @Override
        public final void dispatchShown() {
            // Mirrors dispatchClicked: base dispatch first, then an impression on the delegate,
            // with any RemoteException logged and swallowed.
            super.dispatchShown();
            AdEventListener shownListener = listener;
            if (shownListener != null) {
                try {
                    ((AdEventListenerImpl) shownListener).delegate.recordImpression();
                } catch (RemoteException e) {
                    LogHelper.logErrorWithCause("", e);
                }
            }
        }
    }

    public class AdxRequest extends AbstractAdLoader {

        /**
         * Wraps the application context. RequestAdListener notifies it of clicks, and loadAd uses
         * it for the AdItem, the user agent, package info and the fetchers.
         */
        public final AdContextWrapper adContext;

        public AdxRequest(Activity activity, AdRequest.Callback2 adsRequestCallback,
                AdsSettings.AdsRequestOptions options) {
            super(AdxAdsProvider.this, adsRequestCallback, options);
            Context appContext = AdxAdsProvider.this.appContext;
            adContext = new AdContextWrapper(appContext);
            // Global SDK configuration runs only for the first request that gets past the WebView
            // probe.
            if (!AdxAdsProvider.sdkInitialized) {
                WebViewInitializer.prepare(activity);
                try {
                    // Probes whether a WebView can be created. If construction throws, the
                    // provider is marked unavailable and the constructor returns before any global
                    // setup or the personalized-ads refresh, leaving sdkInitialized false.
                    new WebView(activity).destroy();
                } catch (AndroidRuntimeException exc) {
                    AdxAdsProvider.this.unavailable = true;
                    return;
                }
                // Keeps the AdFormat values accepted by FilterPredicate(1), then replaces the
                // global supported-format set with them rather than merging into it.
                FilteredIterable selectedFormats = ViewFinder.filter(Arrays.asList(AdFormat.values()),
                        new FilterPredicate(1));
                EnumSet formatSet = EnumSet.noneOf(AdFormat.class);
                ViewFinder.copyInto(selectedFormats, formatSet);
                AbstractCollection targetSet = AdConfig.supportedFormats;
                targetSet.clear();
                targetSet.addAll(formatSet);
                AdSdkCore sdk = AdSdkCore.Holder.core;
                String cookiePath = Platform.getCookiePath();
                String advertisingId = AdvertisingInfoProvider.getAdvertisingId();
                // AdSdkCore.started is a separate guard; if the core was already started, only
                // sdkInitialized is set below.
                if (!AdSdkCore.started) {
                    sdk.appContext = appContext.getApplicationContext();
                    AdConfig.debugMode = false;
                    AdConfig.appId = "YOUR_ADX_APP_ID";
                    AdConfig.platformId = cookiePath;
                    AdConfig.advertisingId = advertisingId;
                    AdConfig.appSecret = "YOUR_ADX_APP_SECRET";
                    // Every endpoint starts out cached as FALSE.
                    for (AdConfig.Endpoint ep : Arrays.asList(AdConfig.Endpoint.values())) {
                        AdConfig.endpointCache.put(ep, Boolean.FALSE);
                    }
                    // Stored as "<url>ExpireTimestamp<seconds>" entries joined by "PlaceHolder";
                    // the stored value is cleared once read.
                    String placeholder = null;
                    // Example: the entry uExpireTimestamp100 is marked MISSING while the current
                    // time is below 100 seconds and skipped after that. An entry without the
                    // marker splits into one part and is ignored. A non-numeric timestamp throws,
                    // and the catch abandons the remaining entries, though the finally still
                    // clears a non-empty stored value.
                    try {
                        List<String> trustedDomains = AdUtils.trustedDomains;
                        placeholder = AdUtils.getAdConfig(sdk.appContext, "missingUrls");
                        if (!TextUtils.isEmpty(placeholder)) {
                            String[] entries = placeholder.split("PlaceHolder");
                            if (entries.length > 0) {
                                for (String entry : entries) {
                                    String[] parts = entry.split("ExpireTimestamp");
                                    if (parts.length >= 2) {
                                        long expiresAt = Long.parseLong(parts[1]);
                                        if (System.currentTimeMillis() / 1000L < expiresAt) {
                                            UrlStatusTracker.mark(parts[0], UrlStatus.MISSING);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    } finally {
                        if (!TextUtils.isEmpty(placeholder)) {
                            List<String> trustedDomains = AdUtils.trustedDomains;
                            sdk.appContext.getSharedPreferences("ad_config", 0).edit().remove("missingUrls").apply();
                        }
                    }
                    // Entries look like <tag>NewCreativeType<type>NewCreativeType<count> and need
                    // exactly three parts; the stored value is overwritten with null before
                    // parsing. Example: t1NewCreativeTypevideoNewCreativeType2 queues one
                    // QueuedTask for tag t1 and type video. A count of 2 still queues a single
                    // task, and a count of 0 queues nothing.
                    try {
                        List<String> trustedDomains = AdUtils.trustedDomains;
                        String retryData = AdUtils.getAdConfig(sdk.appContext, "NewCreativeTypeRetryData");
                        if (!TextUtils.isEmpty(retryData)) {
                            AdUtils.putAdConfig("NewCreativeTypeRetryData", null);
                            String[] entries = retryData.split("PlaceHolder");
                            if (entries.length > 0) {
                                for (String entry : entries) {
                                    String[] parts = entry.split("NewCreativeType");
                                    if (parts.length == 3) {
                                        String tag = parts[0];
                                        String creativeType = parts[1];
                                        int count = Integer.parseInt(parts[2]);
                                        if (count > 0) {
                                            Collection<String> tags = Collections.singletonList(tag);
                                            RetryAction retryAction = new RetryAction(tag, creativeType, parts);
                                            for (String adTag : tags) {
                                                TaskQueue.getInstance();
                                                TaskQueue.enqueue(new QueuedTask(adTag, creativeType, 0, 1, retryAction));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    // Starts background startup work and registers for download-completion
                    // broadcasts on the application context. started is set only after all of
                    // these steps have run without throwing.
                    AppExecutors.INSTANCE.execute(new SdkStartupTask(3));
                    Context context = sdk.appContext;
                    sdk.receiver = new DownloadCompleteReceiver();
                    IntentFilter filter = new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE");
                    context.registerReceiver(sdk.receiver, filter);
                    Lazy.whenInitialized(OmsdkScriptLoader.scriptLoader, new BackgroundTask4(0));
                    AdSdkCore.started = true;
                }
                AdxAdsProvider.sdkInitialized = true;
            }
            // Refreshed on every request construction that passes the WebView probe, so a change
            // to the personalized-ads setting applies from the next request on.
            AdConfig.personalizedAds = AdProviderBase.isPersonalizedAdsEnabled(appContext);
        }

        public boolean isFormatSupported(AdFormat adFormat) {
            return AdxAdsProvider.isFlagSupported(adFormat, 1);
        }

        @Override
        public final void load() {
            AdxAdsProvider provider = AdxAdsProvider.this;
            // The constructor's WebView probe may set unavailable after createAdRequest has
            // checked it, so load checks again.
            if (provider.unavailable) {
                fail(provider.formatError("ads provider not available"), false, false);
                return;
            }
            SdkInitializer init = AdxAdsProvider.sdkInitializer;
            CallbackDispatcher2 dispatcher = new CallbackDispatcher2(this, 0);
            // There are three cases. Once consent is given, the dispatcher gets the user agent
            // when personalized ads are enabled and null otherwise. If initialize declines because
            // personalized ads are disabled, the dispatcher gets userAgent at once. Otherwise,
            // including when initialization has already started without consent, the dispatcher
            // waits in pendingCallbacks.
            boolean initialized = init.consentGiven;
            Context appContext = provider.appContext;
            if (initialized) {
                if (AdProviderBase.isPersonalizedAdsEnabled(appContext)) {
                    dispatcher.onResult2(init.userAgent);
                } else {
                    dispatcher.onResult2(null);
                }
            } else if (!init.initialize(appContext)) {
                dispatcher.onResult2(init.userAgent);
            } else {
                init.pendingCallbacks.add(dispatcher);
            }
        }

        public final void onAdError(AdError adError) {
            // Codes 1000 and 2000 are marked transient, and 1001 sets the first scheduleFailure
            // flag. Example: 1001 gives (true, 1001, message, false), and 2000 gives (false, 2000,
            // message, true).
            int errorCode = adError.getErrorCode();
            boolean transientError = errorCode == 1000 || errorCode == 2000;
            scheduleFailure(errorCode == 1001, errorCode, adError.getErrorMessage(), transientError);
        }

        public void loadAd(String adUnitId) {
            // Each call builds a fresh forwarder and AdItem. RequestAdListener sends the item's
            // failures, clicks and impressions back to this loader and to the forwarder.
            AdEventForwarder forwarder = new AdEventForwarder();
            AdContextWrapper context = this.adContext;
            String requestTag = tag;
            AdItem adItem = new AdItem(context, requestTag);
            adItem.autoLoad = true;
            adItem.eventDispatcher = new RequestAdListener(adItem, forwarder, this, requestTag);
            adItem.urlHandler = BrowserUrlHandler.INSTANCE;
            adItem.geoListener = new DefaultGeoListener();
            AppExecutors executors = AppExecutors.INSTANCE;
            String userAgent = null;
            // Any RuntimeException from the WebView user-agent lookup is swallowed, leaving
            // userAgent null.
            try {
                userAgent = WebSettings.getDefaultUserAgent(context);
            } catch (RuntimeException exc) {
            }
            if (TextUtils.isEmpty(userAgent)) {
                List<String> trustedDomains = AdUtils.trustedDomains;
                // The fallback user agent is built but not used.
                try {
                    Locale locale = Locale.US;
                    String str = " OPR/";
                    String browserVersion = "";
                    try {
                        browserVersion = context.getPackageManager()
                                .getPackageInfo(context.getPackageName(), 0).versionName;
                    } catch (Exception e) {
                    }
                    String.format(locale, "(Linux; Android %s; %s Build/%s)%s", Build.VERSION.RELEASE,
                            Build.MODEL, Build.ID,
                            new StringBuilder(str).append(browserVersion).toString());
                } catch (RuntimeException e) {
                }
            }
            String appId = N.MFXyJri2();
            // AdConfig.bundleId changes only for a non-empty value that differs from the current
            // one.
            if (!TextUtils.isEmpty(appId) && !appId.equals(AdConfig.bundleId)) {
                AdConfig.bundleId = appId;
            }
            AdxAdsProvider provider = AdxAdsProvider.this;
            Location location;
            // A location is attached only when this preference is on; otherwise even a cached
            // lastLocation is left out.
            if (!provider.settingsManager.getBooleanPref("")) {
                location = null;
            } else {
                if (provider.lastLocation == null) {
                    GeoLocation point = provider.locationProvider.getLocation();
                    if (point != null) {
                        // Only latitude and longitude are copied into the new Location. A null
                        // GeoLocation leaves lastLocation null, so the next request asks the
                        // provider again.
                        Location adLocation = new Location("");
                        adLocation.setLatitude(point.latitude);
                        adLocation.setLongitude(point.longitude);
                        provider.lastLocation = adLocation;
                    }
                }
                location = provider.lastLocation;
            }
            AdRequestParams.Builder requestBuilder = adItem.requestBuilder;
            if (location != null) {
                // Coordinates are floored to one decimal place before being attached to the
                // request. For example, 52.37 becomes 52.3, and -1.25 becomes -1.3 because floor
                // rounds negative values downward.
                double lat = Math.floor(location.getLatitude() * 10.0d) / 10.0d;
                double lon = Math.floor(location.getLongitude() * 10.0d) / 10.0d;
                requestBuilder.latitude = lat;
                requestBuilder.longitude = lon;
                // A reverse geocode is requested only while AdConfig.region is empty. The worker
                // thread is created on first use and reused afterwards.
                if (TextUtils.isEmpty(AdConfig.region)) {
                    GeocodeWorker geocoder = AdSdkCore.Holder.core.geocoder;
                    Thread thread = geocoder.thread;
                    // Reuse a running worker thread and drop its pending lookup.
                    if (thread != null && thread.isAlive()) {
                        Handler handler = geocoder.handler;
                        if (handler != null && handler.hasMessages(1000)) {
                            geocoder.handler.removeMessages(1000);
                        }
                    } else {
                        geocoder.thread = new HandlerThread("GeoLocationHandlerThread");
                        geocoder.thread.start();
                        geocoder.handler = new GeocodeWorker.GeocodeHandler(geocoder.thread.getLooper(), geocoder);
                    }
                    // Message 1000 carries the floored coordinates as a two-element array,
                    // latitude first, and is queued with no delay.
                    Message msg = Message.obtain();
                    msg.what = 1000;
                    msg.obj = new double[]{lat, lon};
                    geocoder.handler.sendMessageDelayed(msg, 0L);
                }
            }
            // A non-empty userRegion replaces AdConfig.region. This also stops geocoding on later
            // requests, since geocoding only runs while the region is empty.
            if (!TextUtils.isEmpty(provider.userRegion)) {
                String region = provider.userRegion;
                if (!TextUtils.isEmpty(region) && !region.equals(AdConfig.region)) {
                    AdConfig.region = region;
                }
            }
            // A null or empty adUnitId leaves the builder's existing unit id in place.
            if (adUnitId != null && !TextUtils.isEmpty(adUnitId)) {
                requestBuilder.adUnitId = adUnitId;
            }
            AdRequestParams params = new AdRequestParams(requestBuilder);
            TextUtils.isEmpty(null);
            AdFetcher fetcher;
            if (!TextUtils.isEmpty(null)) {
                fetcher = new NewsFetcher(context, null);
            } else {
                // The fetch starts at the caching loader, which is given a NewsFetcher carrying
                // the item and the built params as its next step. AdItemCallback receives the
                // result.
                fetcher = new CachingFetcher.Loader(adItem);
                fetcher.next = new NewsFetcher(context, new RequestContext(adItem, params));
            }
            fetcher.fetch(params, new AdItemCallback(adItem, 6));
        }

        public void loadNativeAd(AdItem adItem, AdEventForwarder adListener, String adUnitId, String bid) {
            // An IllegalStateException during loading is reported as an internal error, and the ad
            // is destroyed so it is released.
            NativeAd nativeAd = new NativeAd(AdxAdsProvider.this.appContext, adUnitId);
            try {
                nativeAd.loadAd(nativeAd.buildLoadAdConfig().withBid(bid).withAdListener(new FacebookNativeAdListener(this, nativeAd,
                        adUnitId, adListener, adItem)).build());
            } catch (IllegalStateException e) {
                onAdError(AdError.INTERNAL_ERROR);
                nativeAd.destroy();
            }
        }

        public final void requestAd(AdItem adItem, String adUnitId, AdEventForwarder adListener) {
            // Uses the incremented static counter, so the first ad requested in a run gets 1.
            int requestId = ++AdxAdsProvider.requestCounter;
            AdxAdsProvider outer = AdxAdsProvider.this;
            AdsSettings.AdsRequestOptions requestOptions = loadParams;
            AdManager manager = outer.adManager;
            // The item's price becomes the geo info through buildGeoInfo; title, body, call to
            // action, icon and creative come straight from the item.
            ZoomLevel geoInfo = buildGeoInfo(adItem);
            AdxNativeAd nativeAd = new AdxNativeAd(adItem.title, adItem.body,
                    adItem.callToAction, adItem.iconUrl,
                    TextBuilders.start(adUnitId, ",").append(String.valueOf(requestId)).toString(),
                    adUnitId, requestOptions, adItem.creative, adItem, adListener, manager, geoInfo);
            // Hands the single assembled ad to the loader's delivery path.
            deliverOne(nativeAd);
        }
    }

    public final class InterstitialRequest extends AdxRequest {
        public InterstitialRequest(Activity activity, AdRequest.Callback2 adsRequestCallback,
                AdsSettings.AdsRequestOptions adsRequestOptions) {
            super(activity, adsRequestCallback, adsRequestOptions);
        }

        @Override
        public final boolean isFormatSupported(AdFormat adFormat) {
            // Interstitial requests accept only formats that pass bit 2, which isFlagSupported
            // grants to ordinal 16 alone.
            return AdxAdsProvider.isFlagSupported(adFormat, 2);
        }

        @Override
        public final void loadAd(String adUnitId) {
            // A null unit id fails at once instead of reaching the shared load path. It passes
            // true in the position where RequestAdListener passes its no-fill flag.
            if (adUnitId == null) {
                fail("Personalized ads not enabled", true, false);
            } else {
                super.loadAd(adUnitId);
            }
        }

        @Override
        public final void loadNativeAd(AdItem adParams, AdEventForwarder adListener, String adUnitId, String bid) {
            // Same error handling as the native version, but loads an interstitial with its own
            // listener.
            InterstitialAd interstitialAd = new InterstitialAd(AdxAdsProvider.this.appContext, adUnitId);
            try {
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withBid(bid).
                        withAdListener(new FacebookInterstitialListener(this, interstitialAd, adUnitId, adListener, adParams)).build());
            } catch (IllegalStateException e) {
                onAdError(AdError.INTERNAL_ERROR);
                interstitialAd.destroy();
            }
        }
    }

    public static final class SdkInitializer {
        public String userAgent;
        public boolean initialized;
        /**
         * Once this is true, load dispatches immediately instead of queueing.
         */
        public boolean consentGiven;
        /**
         * Holds the dispatchers that load queues while initialization is under way without
         * consent.
         */
        public final ArrayList pendingCallbacks = new ArrayList();

        public final boolean initialize(Context context) {
            // If initialization has already started, this returns true without redoing work. If
            // personalized ads are disabled, it returns false without setting initialized, so a
            // later call can still start once they are enabled.
            if (initialized) return true;
            if (!AdProviderBase.isPersonalizedAdsEnabled(context)) return false;
            // Set before the work is submitted, so repeated calls never submit AdsInitTask again.
            initialized = true;
            AdNetwork network = AdNetwork.FACEBOOK;
            CommonUtils.initAdsOnce(context);
            Context applicationContext = context.getApplicationContext();
            com.opera.android.utilities.MainThread.removeCallbacks
                    .submit(new AdsInitTask(this, applicationContext, 7)).addCallback(null);
            return true;
        }
    }
}
