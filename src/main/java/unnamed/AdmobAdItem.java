package unnamed;

import com.opera.android._ads.Ad2;
import com.opera.android._ads.AdItem;

/**
 * The feed item of an AdMob native ad (AdmobNativeAd.create); the feed shows it with the AdMob
 * native layouts (FeedAdFactory).
 */
public final class AdmobAdItem extends AdItem {

    public AdmobAdItem(Ad2 ad, AdsSettings.AdsRequestOptions options, AdSettings2 settings, ViewModelBase dispatcher, AdItem.AdCallback callbacks) {
        super(ad, options, settings, dispatcher, callbacks);
    }
}
