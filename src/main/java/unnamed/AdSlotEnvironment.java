package unnamed;

import android.content.Context;

import com.opera.android._ads.AdItem;
import com.opera.android._ads.AdsScrollListener;

/**
 * What the ad slots of one scrolling list are made in (AdsScrollListener.createSlot hands it to
 * each AdFactoryTask): the list, its context, the ads config and placement, and whether ads are
 * enabled there. It keeps the slots now in view.
 */
public final class AdSlotEnvironment extends ViewModelBase {
    public final AdsScrollListener scrollListener;
    public final Context context;
    public final AdsConfig config;
    public final AdPlacement placement;
    public final boolean enabled;
    public final java.util.Set<AdItem> visibleAds = new java.util.HashSet<>();

    public AdSlotEnvironment(AdsScrollListener scrollListener, Context context, AdsConfig config, AdPlacement placement,
            boolean enabled) {
        super(null, null);
        this.scrollListener = scrollListener;
        this.context = context;
        this.config = config;
        this.placement = placement;
        this.enabled = enabled;
    }

    @Override
    public final void onAdShown(AdItem item) {
        visibleAds.add(item);
    }

    @Override
    public final void onAdHidden(AdItem item) {
        visibleAds.remove(item);
    }
}
