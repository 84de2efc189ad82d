package unnamed;

import android.content.Context;

/**
 * The texts and rating the mobile-ads SDK's native ads show in a feed ad row. The SDK is a plain
 * stand-in that delivers no ad, so every text is empty and the rating 0.
 */
public final class AdViewHelper extends AdFeedViewHolder.AdContentSource.EmptyAdContentSource {
    public final Context context;

    public AdViewHelper(Context context) {
        this.context = context;
    }
}
