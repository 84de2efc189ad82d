package unnamed;

import com.opera.android._ads.AdItem;

/**
 * Adds nothing to AdItem; all constructor arguments pass straight through.
 */
public final class SimpleAdItem extends AdItem {

    public SimpleAdItem(AdUnit unit, AdsSettings.AdsRequestOptions options, AdSettings2 settings, AdLoader adLoader, AdItem.AdCallback callbacks) {
        super(unit, options, settings, adLoader, callbacks);
    }
}
