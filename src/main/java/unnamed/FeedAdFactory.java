/*
 * Decides where an ad may sit at the top of a feed and assembles the adapter delegate that renders
 * each ad item type.
 */
package unnamed;

import com.browser.operb.R;
import com.opera.android.feed.FeedGridAdapter;
import com.opera.android.feed.FeedRequestKey;

public final class FeedAdFactory
{
    /**
     * Position 0 is always allowed and anything past 1 never is; position 1 is allowed only when
     * the adapter has no FeedRequestKey item or that item comes after it. A request item at index
     * 1 blocks it; one at index 3 does not.
     */
    public static boolean isAdAllowedAt(FeedRecyclerView adapter, int position)
    {
        if (position == 0) {
            return true;
        }
        if (position > 1) {
            return false;
        }
        int reqIndex = adapter.indexOfType(FeedRequestKey.class);
        return reqIndex == -1 || position < reqIndex;
    }

    public static FeedDelegates.Adapters.FeedAdapterDelegate buildAdDelegates(FeedGridAdapter feedGridAdapter)
    {
        // Delegates are added in a fixed order. The two optional ad modules are added only when
        // they report themselves available, and the placeholder delegate for AdFactoryTask goes
        // last.
        FeedDelegates.Adapters.FeedAdapterDelegate delegate = new FeedDelegates.Adapters.FeedAdapterDelegate();

        delegate.add(new FeedDelegates.Adapters.LayoutDelegate(FacebookAdItem.class, R.layout.feed_item_ad_facebook_port, R.layout.feed_item_ad_facebook_land, R.layout.feed_item_ad_facebook_multi_span, new FacebookCreator(13)));

        delegate.add(FeedDelegates.Adapters.of(AdContentItem.class, R.layout.feed_item_ad_admob_banner, new AdMobBannerCreator(11)));
        delegate.add(new FeedDelegates.Adapters.LayoutDelegate(AdmobAdItem.class, R.layout.feed_item_ad_admob_native_port, R.layout.feed_item_ad_admob_native_land, R.layout.feed_item_ad_admob_native_multi_span, new TypedCallbacks(9)));

        YandexAdsModule yandexAds = SingletonHolder.obtain();
        if (yandexAds.isAvailable()) {
            delegate.add(yandexAds.createHolderFactory(false));
        }

        AdsLoader2 otherAds = (AdsLoader2) SingletonHolder.OTHER_FACTORY.get();
        if (otherAds.isAvailable()) {
            delegate.add(otherAds.createHolderFactory(false));
        }

        delegate.add(new SponsoredAds.Delegate(feedGridAdapter));
        delegate.add(new HouseAds.Delegate(feedGridAdapter, false));

        delegate.add(FeedDelegates.Adapters.of(AdFactoryTask.class, R.layout.feed_item_ad_placeholder, new MultiFunctionDelegate(12)));

        return delegate;
    }
}
