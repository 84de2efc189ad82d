package unnamed;

import com.opera.android._ads.Ad2;
import com.opera.android._ads.AdItem;

import unnamed.AdsSettings.AdsRequestOptions;

/** A feed item showing a native ad from the social network's ad network, with its own layouts. */
public final class FacebookAdItem extends AdItem {
    public FacebookAdItem(Ad2 ad, AdsRequestOptions adInfo, AdSettings2 listener, ViewModelBase dispatcher, AdItem.AdCallback callback) {
        super(ad, adInfo, listener, dispatcher, callback);
    }
}
