/*
 * Turns ad requests into loaders for one ads SDK. createAdRequest chooses a loader: an
 * interstitial when the request is to be shown, otherwise one picked by the format's ordinal. Each
 * loader's load builds an SDK request through buildAdRequest from the provider's keywords and
 * content URL, then either delivers a wrapped ad or reports failure through the callback.
 * Constructing the first loader in the process runs a single SDK setup, tracked in static flags
 * that all instances share. If that setup throws, every provider that later builds a loader is
 * marked disabled, after which isProviderAvailable returns false and each load fails at once.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.AndroidRuntimeException;

import com.google.android.gms.internal._ads.zzblo;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.opera.android._ads.ActivityAd;
import com.opera.android._ads.AdManager;
import com.opera.android._ads.AdRequest;

import java.util.Set;

@SuppressLint("VisibleForTests")
public final class AdMobProvider extends AdProviderBase {
    /**
     * Set to true before setup starts, so later loaders never retry a setup that threw.
     */
    public static boolean sdkInitialized;
    /** Shared by every instance; set when the one SDK setup attempt throws. */
    private static boolean sdkInitFailed;
    /**
     * Pre-incremented for each delivered banner or interstitial across all instances, so the first
     * delivered ad gets 1.
     */
    public static int requestCounter;

    /**
     * Added in full to every request by buildAdRequest.
     */
    public final Set<String> keywords;
    /**
     * Must be non-null because buildAdRequest calls isEmpty on it. If it is non-empty and longer
     * than 512 characters, buildAdRequest throws.
     */
    public final String contentUrl;
    /**
     * Set by a loader's constructor when SDK setup has failed. After that, createAdRequest,
     * isProviderAvailable and every load treat the provider as unusable.
     */
    public boolean disabled;

    public AdMobProvider(Activity activityContext, AdFormat adFormat, String tag, RequestQueue config, AdStateTracker loadParams, AdsFeatureGate adListener, FillStatus adListener2, AdManager adManager, ZoomLevel zoomLevel, SwitchingListener parent, Set<String> keywords, String contentUrl) {
        // The network is fixed to ADMOB; every other argument passes through unchanged.
        super("t8", activityContext, AdNetwork.ADMOB, adFormat, tag, config, loadParams, adListener, adListener2, adManager, zoomLevel, parent);
        this.keywords = keywords;
        this.contentUrl = contentUrl;
    }

    @Override
    public boolean isProviderAvailable() {
        // A disabled provider reports itself unavailable whatever the base class decides.
        return !disabled && super.isProviderAvailable();
    }

    @Override
    public AbstractAdLoader createAdRequest(AdRequest.Callback2 callback, AdRequest.RequestInfo requestParams) {
        Activity activity = getActivity();
        // With no activity, or when disabled, the failure goes through the callback and null is
        // returned, so callers must accept a null loader.
        if (activity == null || disabled) {
            callback.onDone(formatError("ads provider not available"));
            return null;
        }

        AdsSettings.AdsRequestOptions options = (AdsSettings.AdsRequestOptions) requestParams.getConfig();
        // A request flagged as shown always gets an interstitial loader, whatever its format.
        if (requestParams.isShown()) {
            return new InterstitialProvider(activity, callback, options);
        }

        // Dispatch on the declaration order of the ad format
        switch (adRequestParams.ordinal()) {
            case 0:
                return new NativeAdProvider(activity, callback, options);
            // Ordinals 1 and 2 share BannerProvider. It reads the same ordinal again to choose
            // BANNER for 1 or MEDIUM_RECTANGLE for 2.
            case 1:
            case 2:
                return new BannerProvider(activity, callback, options);
            // Ordinal 3 is refused through the callback and null is returned, the same as the
            // unavailable case.
            case 3:
                callback.onDone(formatError("ad format not supported"));
                return null;
            // Ordinals above 3 throw instead of being reported through the callback.
            default:
                throw new UnsupportedOperationException("Unsupported format: " + adRequestParams);
        }
    }

    /**
     * Common base of the three loaders. Its constructor performs the one process-wide SDK setup
     * and disables the enclosing provider if setup has failed. handleError maps SDK failure codes
     * onto fail's two flags.
     */
    public abstract class BaseAdProvider extends AbstractAdLoader {

        public final Activity activity;

        public BaseAdProvider(Activity activity, AdRequest.Callback2 callback, AdsSettings.AdsRequestOptions options) {
            super(AdMobProvider.this, callback, options);
            this.activity = activity;

            // ok starts false when an earlier attempt failed, so a provider created after a
            // failure is disabled here without setup being retried.
            boolean ok = !sdkInitFailed;
            if (!sdkInitialized) {
                sdkInitialized = true;
                AdConfigFlags.initialize(activity);
                try {
                    // Only an AndroidRuntimeException from initialization is caught. It records
                    // the failure for every later instance.
                    AdsSdkInitializer.initialize(activity);
                } catch (AndroidRuntimeException ignored) {
                    ok = false;
                    sdkInitFailed = true;
                }
                if (ok) {
                    MobileAdsManager settings = MobileAdsManager.getInstance();
                    // Under the manager's lock, checkState is given whether the initialization
                    // above left a service. A RemoteException from applying the volume is only
                    // logged and does not disable the provider.
                    synchronized (settings.lock) {
                        boolean initialized = settings.service != null;
                        ArgChecks.checkState("MobileAds.initialize() must be called prior to setting the app volume.", initialized);
                        try {
                            settings.service.applyAppVolume();
                        } catch (RemoteException e) {
                            AdsLog.error("Unable to set app volume.", e);
                        }
                    }
                    // Measurement collection is switched off once, straight after a successful
                    // setup.
                    AppMeasurementSdk reporter = AppMeasurementSdk.getInstance(activity, null, null, null, null);
                    reporter.setMeasurementEnabled(Boolean.FALSE);
                }
            }
            if (!ok) {
                // This sets the flag on the enclosing provider, not on the loader. Every later
                // createAdRequest and load for that provider therefore fails.
                disabled = true;
            }
        }

        /** The provider this loader loads for. */
        public final AdMobProvider owner() {
            return AdMobProvider.this;
        }

        public final void handleError(AdFailure error) {
            int code = error.code;
            // Code 3 sets fail's second flag and codes 0 and 2 set its third. For example, code 2
            // gives fail(message, false, true), and code 1 gives both flags false.
            fail(error.message, code == 3, code == 2 || code == 0);
        }
    }

    /**
     * Loads a banner view whose size comes from the format ordinal and whose ad unit ID is the
     * tag. The view is delivered wrapped when the listener's onStop fires. On the first failure
     * the error is reported and the view is destroyed.
     */
    public final class BannerProvider extends BaseAdProvider {

        public BannerProvider(Activity activity, AdRequest.Callback2 callback, AdsSettings.AdsRequestOptions options) {
            super(activity, callback, options);
        }

        @Override
        public void load() {
            // The constructor may have set disabled after createAdRequest checked it, so load
            // checks again.
            if (disabled) {
                fail(formatError("ads provider not available"), false, false);
                return;
            }

            ActivityAd.AdListenerBinding binding = new ActivityAd.AdListenerBinding(2);
            BannerSize adSize;
            switch (adRequestParams.ordinal()) {
                // Every ordinal except 1 and 2 lands here, for example 0 for native, and fails
                // with the third flag set.
                default:
                    fail("internal error", false, true);
                    return;
                case 1:
                    adSize = BannerSize.BANNER;
                    break;
                case 2:
                    adSize = BannerSize.MEDIUM_RECTANGLE;
                    break;
            }

            BannerAdView adView = new BannerAdView(activity);
            adView.setAdSize(adSize);
            AdViewManager core = adView.core;
            // The view's ad unit ID may be set only once; here the tag becomes that ID.
            if (core.adUnitId != null) {
                throw new IllegalStateException("The ad unit ID can only be set once on AdView.");
            }
            core.adUnitId = tag;

            // done makes success and failure one-shot and mutually exclusive. Whichever of
            // setListener and onStop runs first wins, and later calls to either do nothing.
            class AdViewListener extends AdCallbackAdapter {
                public boolean done;

                AdViewListener() {
                    super(2, 0);
                }

                @Override
                public void setListener(AdFailure error) {
                    if (done) {
                        return;
                    }
                    done = true;
                    handleError(error);
                    // A failed view is never delivered, so it is destroyed after the error is
                    // reported.
                    adView.destroy();
                }
                @Override
                public void onStart() {
                    // Forwarded to the binding whether or not done is set.
                    binding.dispatchShown();
                }
                @Override
                public void onStop() {
                    if (done) {
                        return;
                    }
                    done = true;
                    // Each delivered banner takes the next counter value; with the counter at 4,
                    // this banner gets 5.
                    deliverOne(new BannerAdWrapper(++requestCounter, adView, adRequestParams, zoomLevel, adManager, binding, loadParams, tag));
                }
            }
            // The listener is attached before loadAd, so no callback can arrive before it exists.
            adView.setAdListener(new AdViewListener());
            adView.loadAd(buildAdRequest(AdMobProvider.this));
        }
    }

    /**
     * Sets up the native loader builder in order: a loaded handler tied to this loader and the
     * binding, then a listener, then ad options, and finally loads. Unlike the banner listener,
     * this listener has no done guard, so every failure callback reaches handleError.
     */
    public final class NativeAdProvider extends BaseAdProvider {

        public NativeAdProvider(Activity activity, AdRequest.Callback2 callback, AdsSettings.AdsRequestOptions options) {
            super(activity, callback, options);
        }

        @Override
        public void load() {
            if (disabled) {
                fail(formatError("ads provider not available"), false, false);
                return;
            }

            ActivityAd.AdListenerBinding binding = new ActivityAd.AdListenerBinding(0);
            AdLoader2.Builder builder = new AdLoader2.Builder(activity, tag);
            AdLoaderBuilderService delegate = builder.adLoaderBuilder;
            NativeAdLoadedHandler loadedHandler = new NativeAdLoadedHandler(this, binding);
            try {
                delegate.setOnAdLoadedListener(new NativeAdLoadedListenerWrapper(loadedHandler));
            } catch (RemoteException e) {
                // A RemoteException while setting up the builder is caught, and loading continues
                // without that setting.
                AdsLogSink sink = AdsLog.sink;
            }

            AdCallbackAdapter listener = new AdCallbackAdapter(2, 0) {
                @Override
                public void setListener(AdFailure error) {
                    handleError(error);
                }
                @Override
                public void onStart() {
                    binding.dispatchShown();
                }
            };
            try {
                delegate.setAdListener(new LoaderAdListener(listener));
            } catch (RemoteException e) {
                AdsLogSink sink = AdsLog.sink;
            }
            try {
                delegate.setNativeAdOptions(new zzblo(4, false, -1, false, 1, null, false, 2));
            } catch (RemoteException e) {
                AdsLogSink sink = AdsLog.sink;
            }
            // The native builder's loadAd takes the inner request, which getRequest unwraps from
            // the built config.
            builder.build().loadAd(buildAdRequest(AdMobProvider.this).getRequest());
        }
    }

    /**
     * Loads a full-screen ad through AdMobInterstitial.load. On success, bind attaches click
     * handling that reports to the binding and delivers the ad with the next counter value. On
     * failure, handleError is called.
     */
    public final class InterstitialProvider extends BaseAdProvider {

        public InterstitialProvider(Activity activity, AdRequest.Callback2 callback, AdsSettings.AdsRequestOptions options) {
            super(activity, callback, options);
        }

        @Override
        public void load() {
            if (disabled) {
                fail(formatError("ads provider not available"), false, false);
                return;
            }

            ActivityAd.AdListenerBinding binding = new ActivityAd.AdListenerBinding(3);

            class InterstitialAdListener extends AdCallbackAdapter {
                InterstitialAdListener() {
                    super(4);
                }

                @Override
                public void setListener(AdFailure error) {
                    handleError(error);
                }
                @Override
                public void bind(Object loaded) {
                    // The cast throws ClassCastException if the loaded object is not an
                    // AdMobInterstitial.
                    AdMobInterstitial ad = (AdMobInterstitial) loaded;
                    ad.setCallback(new AdClickListener2(new ClickAdapter(new AdBindingRegistry(binding))));
                    deliverOne(new AdMobInterstitialAd(adRequestParams, ad, tag, loadParams, ++requestCounter, binding, adManager, zoomLevel));
                }
            }
            AdMobInterstitial.load(activity, tag, buildAdRequest(AdMobProvider.this), new InterstitialAdListener());
        }
    }

    /**
     * Builds a request config from a provider. It includes the content URL when it is non-empty,
     * every keyword, and an "npa" extra of "1" when personalized ads are off for the app context.
     * A 513-character content URL throws with a message naming 512 and 513.
     */
    public static AdRequestConfig buildAdRequest(AdMobProvider builder) {
        AdRequestConfig.Builder adRequestBuilder = new AdRequestConfig.Builder();
        String contentUrl = builder.contentUrl;
        // The builder's session state: AdRequest2 reads adUnitId as the content URL and pendingIds
        // as the keywords.
        AdSessionState params = adRequestBuilder.extras;
        if (!contentUrl.isEmpty()) {
            ArgChecks.checkNotEmpty("Content URL must be non-empty.", contentUrl);
            if (contentUrl.length() > 512) {
                throw new IllegalArgumentException(String.format("Content URL must not exceed %d in length.  Provided length was %d.",
                        512, contentUrl.length()));
            }
            params.adUnitId = contentUrl;
        }

        for (String keyword : builder.keywords) {
            params.pendingIds.add(keyword);
        }
        // The non-personalized extra is added as a network extras bundle, and only when
        // personalization is off.
        if (!AdProviderBase.isPersonalizedAdsEnabled(builder.appContext)) {
            Bundle bundle = new Bundle();
            bundle.putString("npa", "1");
            adRequestBuilder.addNetworkExtras(bundle);
        }
        return new AdRequestConfig(adRequestBuilder);
    }
}
