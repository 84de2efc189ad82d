package unnamed;

import android.view.View;

/**
 * A feed item whose ad comes as a ready view (a banner): ContentViewHolder shows adView as its
 * content.
 */
public abstract class AdContentItem extends FeedItem {
    /** The ad's view, made by the ad network before the item is listed. */
    public View adView;
}
