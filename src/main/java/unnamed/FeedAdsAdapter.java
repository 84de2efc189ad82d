/*
 * Ad placement controller for the feed grid list. It adds nothing to the base controller except
 * the placement choice, which it takes directly from the settings object's placement field.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android._ads.AdsFacade;
import com.opera.android._ads.AdsScrollListener;
import com.opera.android.feed.FeedGridAdapter;

public final class FeedAdsAdapter extends AdsPlacementController {
    public FeedAdsAdapter(RecyclerView owner, FeedGridAdapter feedAdapter,
                          FeedDelegates.Adapters.FeedAdapterDelegate delegate,
                          AdsScrollListener scrollListener,
                          AdsFacade adsFacade) {
        super(owner, feedAdapter, delegate, scrollListener, adsFacade);
    }

    @Override
    public final AdsSettings.Placement buildPlacement(AdsSettings settings) {
        return settings.placement;
    }
}
