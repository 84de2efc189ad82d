/*
 * Wraps a third-party native ad as an ActivityAd, taking the advertiser name, body text and call
 * to action from the ad, and creates a SimpleAdItem to display it. fromNativeAd builds the ad id
 * from the native id and the slot position. destroy runs the base class cleanup before destroying
 * the wrapped ad.
 */
package unnamed;

import com.melritra._ads.NativeAd;

import com.opera.android._ads.ActivityAd;
import com.opera.android._ads.AdFactory;
import com.opera.android._ads.AdItem;
import com.opera.android._ads.AdManager;

public final class FacebookNativeAd extends ActivityAd implements AdFactory {
    public final boolean canBeShown;
    public final NativeAd nativeAd;

    public FacebookNativeAd(String fallbackTitle, String fallbackBody, String adId, AdNetwork token, String adPlacementId, AdsSettings.AdsRequestOptions options, String fallbackCallToActionText, NativeAd ad, ActivityAd.AdListenerBinding bindingListener, AdManager adManager, ZoomLevel fallbackThumbnailUrl, boolean canBeShown) {
        // Two base fields get null and one gets an empty string; the texts passed are the
        // fallbacks.
        super(fallbackTitle, fallbackBody, null, null, "", adId, adPlacementId, options, fallbackCallToActionText, token, bindingListener, adManager, fallbackThumbnailUrl);
        this.nativeAd = ad;
        this.canBeShown = canBeShown;
    }

    public static FacebookNativeAd fromNativeAd(NativeAd nativeAd, AdNetwork token, String adPlacementId, AdsSettings.AdsRequestOptions options, ActivityAd.AdListenerBinding listener, int position, AdManager adManager, ZoomLevel thumbnailUrl, boolean canBeShown) {
        // A null advertiser name becomes an empty title; body and call to action are passed on as
        // returned.
        String fallbackTitle = nativeAd.getAdvertiserName();
        // The id joins the native id and the position with a comma: native id abc at position 3
        // gives abc,3.
        return new FacebookNativeAd(fallbackTitle == null ? "" : fallbackTitle, nativeAd.getAdBodyText(), nativeAd.getId() + "," + position, token, adPlacementId, options, nativeAd.getAdCallToAction(), nativeAd, listener, adManager, thumbnailUrl, canBeShown);
    }

    @Override
    public final AdItem create(AdsSettings.AdsRequestOptions options, AdSettings2 spec, ViewModelBase templateSet, AdItem.AdCallback adErrorCallback) {
        // Every item created shares this ad, so destroying the ad affects all of them.
        return new SimpleAdItem(this, options, spec, templateSet, adErrorCallback);
    }

    /** Shown only when the loader said it can be. */
    @Override
    public final boolean isReadyToShow() {
        return this.canBeShown;
    }

    @Override
    public final void destroy() {
        super.destroy();
        // The base class cleans up first, then the native ad is destroyed.
        this.nativeAd.destroy();
    }

    public final String getTitle() {
        return StringUtils.orDefault(this.nativeAd.getAdHeadline(), this.placement);
    }
}
