/*
 * A concrete AdItem that adds nothing; every constructor argument goes straight to AdItem.
 */
package unnamed;

import com.opera.android._ads.Ad2;
import com.opera.android._ads.AdItem;

public final class SimpleAdItem extends AdItem {

    public SimpleAdItem(Ad2 ad, AdsSettings.AdsRequestOptions options, AdSettings2 settings, ViewModelBase dispatcher, AdItem.AdCallback callbacks) {
        super(ad, options, settings, dispatcher, callbacks);
    }
}
