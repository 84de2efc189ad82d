package unnamed;

import com.opera.android._ads.ActivityAd;

/**
 * Takes a native ad AdMob loaded for a provider's request: it becomes an AdmobNativeAd for the
 * provider's placement, numbered like every delivered ad, and is delivered to the request.
 */
public final class NativeAdLoadedHandler {
    public final AdMobProvider.NativeAdProvider provider;
    public final ActivityAd.AdListenerBinding binding;

    public NativeAdLoadedHandler(AdMobProvider.NativeAdProvider provider, ActivityAd.AdListenerBinding binding) {
        this.provider = provider;
        this.binding = binding;
    }

    public final void onNativeAdLoaded(RemoteNativeAd nativeAd) {
        AdMobProvider owner = provider.owner();
        provider.deliverOne(AdmobNativeAd.fromNativeAd(nativeAd, provider.tag, provider.loadParams,
                ++AdMobProvider.requestCounter, binding, owner.adManager, owner.zoomLevel));
    }
}
