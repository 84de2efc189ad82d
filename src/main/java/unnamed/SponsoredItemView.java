package unnamed;

import android.content.Context;

import com.opera.android.favorites.FavoriteGridItem;

/**
 * The grid cell of a sponsored favorite: drawn and bound as a favorite's cell.
 */
public class SponsoredItemView extends FavoriteGridItem {
    public SponsoredItemView(Context context, GridLayoutConfig config, FavoriteItemStyle style) {
        super(context, config, style);
    }
}
