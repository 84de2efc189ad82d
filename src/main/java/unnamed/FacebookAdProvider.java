/*
 * Ad provider that turns each request into a native or an interstitial loader for the ad SDK,
 * after checking for a placement ban and for an available activity. Both loaders extend
 * FacebookRequest. Its constructor records the activity and initializes the SDK, and its
 * handleError maps SDK error codes to a failure report. Error code 1002 adds a 30-minute entry
 * under key 1002 to the loader's backoff, while createAdRequest refuses requests whenever
 * fillStatus holds an active entry under that key. Clicks and impressions are passed to each
 * loader's listener binding.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.melritra._ads.Ad;
import com.melritra._ads.AdError;
import com.melritra._ads.InterstitialAd;
import com.melritra._ads.InterstitialAdListener;
import com.melritra._ads.NativeAd;
import com.melritra._ads.NativeAdBase;
import com.melritra._ads.NativeAdListener;

import java.util.concurrent.TimeUnit;

public final class FacebookAdProvider extends AdProviderBase {
    public static int counter;
    /**
     * 30 minutes, or 1,800,000 ms, which is the lifetime given to a ban entry created for error
     * code 1002.
     */
    public static final long expiryMillis = TimeUnit.MINUTES.toMillis(30L);
    /**
     * Copied into each NativeRequest as loadOnDemand.
     */
    public final boolean preloadEnabled;

    public FacebookAdProvider(Activity activity, AdFormat format, String placementId, RequestQueue settings,
               AdStateTracker tracker, AdsFeatureGate schedulerCallback,
               FillStatus banList, com.opera.android._ads.AdManager adManager, ZoomLevel adSize, SwitchingListener db,
               boolean preloadEnabled) {
        super("n63", activity, AdNetwork.FACEBOOK, format, placementId, settings, tracker, schedulerCallback, banList,
                adManager, adSize, db);
        this.preloadEnabled = preloadEnabled;
    }

    @Override
    public final boolean isProviderAvailable() {
        return super.isProviderAvailable();
    }

    @Override
    public final AbstractAdLoader createAdRequest(com.opera.android._ads.AdRequest.Callback2 callback,
                               com.opera.android._ads.AdRequest.RequestInfo request) {
        // An active entry under key 1002 fails the request at once through the callback, and no
        // loader is returned.
        BackoffPolicy.Entry ban = fillStatus.entries.get(1002);
        if (ban != null && ban.isActive()) {
            callback.onDone(formatError("placement key banned"));
            return null;
        }
        Activity activity = getActivity();
        // Both loaders need an activity, so without one the callback gets an error and null is
        // returned.
        if (activity == null) {
            callback.onDone(formatError("ads provider not available"));
            return null;
        }
        AdsSettings.AdsRequestOptions config = (AdsSettings.AdsRequestOptions) request.getConfig();
        // A shown request always becomes an interstitial, whatever the provider's format.
        // Otherwise only the NATIVE format is supported, and any other format fails through the
        // callback.
        if (request.isShown()) {
            return new InterstitialRequest(activity, this, callback, config, this.adManager, this.zoomLevel);
        }
        if (this.adRequestParams == AdFormat.NATIVE) {
            return new NativeRequest(activity, this, callback, config, this.adManager, this.zoomLevel);
        }
        callback.onDone(formatError("ad format not supported"));
        return null;
    }

    public static final class NativeRequest extends FacebookRequest {
        public final ZoomLevel adSize;
        public final Context appContext;
        public final com.opera.android._ads.AdManager adManager;
        public final AdNetwork eventTracker;
        public final com.opera.android._ads.ActivityAd.AdListenerBinding listener;
        public final boolean loadOnDemand;

        /**
         * Reports at most one error per load, because errorReported stays true once set. Clicks
         * and impressions go to the listener binding.
         */
        public final class Listener implements NativeAdListener {
            public boolean errorReported;

            @Override
            public final void onMediaDownloaded(Ad ad) {
            }

            @Override
            public final void onError(Ad ad, AdError adError) {
                if (this.errorReported) {
                    return;
                }
                this.errorReported = true;
                NativeRequest.this.handleError(adError);
            }

            @Override
            public final void onAdLoaded(Ad ad) {
            }

            @Override
            public final void onAdClicked(Ad ad) {
                NativeRequest.this.listener.dispatchClicked();
            }

            @Override
            public final void onLoggingImpression(Ad ad) {
                NativeRequest.this.listener.dispatchShown();
            }
        }

        public NativeRequest(Activity activity, FacebookAdProvider provider,
           com.opera.android._ads.AdRequest.Callback2 callback,
           AdsSettings.AdsRequestOptions config, com.opera.android._ads.AdManager adManager, ZoomLevel adSize) {
            super(activity, provider, callback, config);
            this.listener = new com.opera.android._ads.ActivityAd.AdListenerBinding(3);
            this.appContext = activity.getApplicationContext();
            this.adManager = adManager;
            this.eventTracker = provider.placement;
            this.adSize = adSize;
            // Copied from the provider's preloadEnabled flag, not derived here.
            this.loadOnDemand = provider.preloadEnabled;
        }

        @Override
        public final void load() {
            // Each load creates a new SDK ad and a fresh Listener, so the error guard starts clear
            // on every load.
            NativeAdBase nativeAd = new NativeAd(this.appContext, this.tag);
            try {
                nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new Listener()).build());
            }
            catch (IllegalStateException e) {
                handleError(AdError.INTERNAL_ERROR);
                nativeAd.destroy();
            }
        }

    }

    public static final class InterstitialRequest extends FacebookRequest {
        public final ZoomLevel adSize;
        public final Context appContext;
        public final com.opera.android._ads.AdManager adManager;
        public final com.opera.android._ads.ActivityAd.AdListenerBinding listener;

        /**
         * Passes each error to handleError and each click and impression to the listener binding;
         * display and dismiss events are ignored.
         */
        public final class Listener implements InterstitialAdListener {

            @Override
            public final void onLoggingImpression(Ad ad) {
                InterstitialRequest.this.listener.dispatchShown();
            }

            @Override
            public final void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public final void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public final void onError(Ad ad, AdError adError) {
                InterstitialRequest.this.handleError(adError);
            }

            @Override
            public final void onAdLoaded(Ad ad) {
            }

            @Override
            public final void onAdClicked(Ad ad) {
                InterstitialRequest.this.listener.dispatchClicked();
            }
        }

        public InterstitialRequest(Activity activity, FacebookAdProvider provider,
           com.opera.android._ads.AdRequest.Callback2 callback,
           AdsSettings.AdsRequestOptions config, com.opera.android._ads.AdManager adManager, ZoomLevel zoomLevel) {
            super(activity, provider, callback, config);
            this.listener = new com.opera.android._ads.ActivityAd.AdListenerBinding(3);
            this.appContext = activity.getApplicationContext();
            this.adManager = adManager;
            this.adSize = zoomLevel;
        }

        @Override
        public final void load() {
            // Same load pattern as the native loader: a new SDK ad per load, with an
            // IllegalStateException reported as INTERNAL_ERROR.
            InterstitialAd interstitialAd = new InterstitialAd(this.appContext, this.tag);
            try {
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new Listener()).build());
            }
            catch (IllegalStateException e) {
                handleError(AdError.INTERNAL_ERROR);
                interstitialAd.destroy();
            }
        }

    }

    @Override
    public final boolean isNoFillDelayActive() {
        // True while an entry under key 1001 exists and is active. A missing entry means no delay.
        BackoffPolicy.Entry secondaryCache = fillStatus.entries.get(1001);
        return secondaryCache != null && secondaryCache.isActive();
    }

    /**
     * Base class of both loaders, so they share the same construction side effects and the same
     * error mapping.
     */
    public abstract static class FacebookRequest extends AbstractAdLoader {

        public FacebookRequest(Activity activity, FacebookAdProvider provider,
          com.opera.android._ads.AdRequest.Callback2 callback, AdsSettings.AdsRequestOptions config) {
            super(provider, callback, config);
            // This runs before any subclass field is set, so the activity is recorded and
            // CommonUtils.initAdsOnce gets the application context before load can be called.
            AdActivityHolder.set(activity);
            CommonUtils.initAdsOnce(activity.getApplicationContext());
        }

        public final void handleError(AdError adError) {
            // Code 1000 and code 2000 are transient. Code 1002 is not transient and also adds the
            // ban. Every other code is not transient. The first scheduleFailure argument is true
            // only for 1001. For example, 1001 gives (true, 1001, message, false) and 2000 gives
            // (false, 2000, message, true).
            int errorCode = adError.getErrorCode();
            boolean isTransient;
            if (errorCode == 1000) {
                isTransient = true;
            } else if (errorCode == 1002) {
                // Ban the placement key for expiryMillis unless a ban is already active.
                long banMillis = FacebookAdProvider.expiryMillis;
                BackoffPolicy banList = this.backoff;
                BackoffPolicy.Entry ban = banList.entries.get(1002);
                if (!(ban != null && ban.isActive())) {
                    banList.entries.append(1002, new BackoffPolicy.Entry(banMillis));
                }
                isTransient = false;
            } else {
                isTransient = errorCode == 2000;
            }
            scheduleFailure(errorCode == 1001, errorCode, adError.getErrorMessage(), isTransient);
        }
    }

}
